// Stand-in for AndroidX customview's ViewDragHelper (unreached here).
package V;

public final class e_2 {
    public boolean f() {
        return false;
    }
}
