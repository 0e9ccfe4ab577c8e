// Stand-in for the Kotlin runtime's Function0: a_2 under the name LocationPrompt uses.
package K1;

public interface Function0 extends a_2 {
    Object invoke();

    @Override
    default Object a() {
        return invoke();
    }
}
