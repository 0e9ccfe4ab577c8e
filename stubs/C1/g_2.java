// Stand-in for the Kotlin runtime's Unit value.
package C1;

public final class g_2 {
    public static final g_2 c = new g_2();

    private g_2() {
    }
}
