// Stand-in for the Kotlin runtime's exception for a when-branch that nothing matched.
package C1;

public final class b_2 extends RuntimeException {
}
