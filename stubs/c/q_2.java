// Stand-in for AndroidX activity's edge-to-edge controller of an SDK older than this host's (unreached here).
package c;

public final class q_2 extends u0.h0_2 {
}
