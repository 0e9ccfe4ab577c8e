// Stand-in for the Kotlin runtime's Lambda: the same base as e_2, under the name LocationPrompt uses.
package L1;

public abstract class Lambda extends e_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
