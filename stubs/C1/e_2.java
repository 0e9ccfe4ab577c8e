// Stand-in for the Kotlin runtime's Result type (a cast target only).
package C1;

public final class e_2 {
}
