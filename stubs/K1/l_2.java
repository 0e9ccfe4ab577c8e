// Stand-in for the Kotlin runtime's function type with one argument.
package K1;

public interface l_2 {
    Object d(Object value);
}
