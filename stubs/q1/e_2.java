// Stand-in for AndroidX emoji2's font provider helper (unreached here).
package q1;

public final class e_2 {
}
