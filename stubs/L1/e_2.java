// Stand-in for the Kotlin runtime's lambda base: the function objects of the app extend it.
package L1;

public abstract class e_2 implements K1.Function0 {
    public final int arity;

    public e_2(int arity) {
        this.arity = arity;
    }

    @Override
    public Object invoke() {
        return a();
    }
}
