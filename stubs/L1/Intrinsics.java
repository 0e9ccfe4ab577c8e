// Stand-in for the Kotlin runtime's Intrinsics: the same checks as d_2, under the name the shell calls.
package L1;

public final class Intrinsics extends d_2 {
}
