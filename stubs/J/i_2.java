// Stand-in for AndroidX tracing's flag (unreached here).
package J;

public final class i_2 {
    public static int a;
}
