// Stand-in for the Kotlin runtime's function type with no argument.
package K1;

public interface a_2 {
    Object a();
}
