// Stand-in for AndroidX activity's report helper (unreached here).
package c;

public final class n_2 {
    public static void b(n_2 target) {
    }
}
