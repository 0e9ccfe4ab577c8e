// Stand-in for the Kotlin runtime's Unit, under the name LocationPrompt uses: the same object as g_2.c.
package C1;

public final class Unit {
    public static final g_2 INSTANCE = g_2.c;
}
