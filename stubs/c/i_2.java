// Stand-in for AndroidX activity's pending-runnable holder (unreached here).
package c;

public final class i_2 {
    public Runnable e;
}
