// Stand-in for the Kotlin runtime's Function1: l_2 under the name LocationPrompt uses.
package K1;

public interface Function1 extends l_2 {
    Object invoke(Object value);

    @Override
    default Object d(Object value) {
        return invoke(value);
    }
}
