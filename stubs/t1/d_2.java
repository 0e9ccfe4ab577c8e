// Stand-in for Material's text field end-icon delegate (unreached here).
package t1;

public final class d_2 {
    public void t(boolean visible) {
    }
}
