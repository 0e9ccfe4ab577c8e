// Stand-in for Material's side sheet settle task (unreached here).
package b1;

public final class d_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int state) {
    }
}
