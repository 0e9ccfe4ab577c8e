// Stand-in for AndroidX's process lifecycle owner (unreached here).
package androidx.lifecycle;

public final class B_2 {
    public int d;
    public int e;
    public boolean f;
    public boolean g;
    public C.m_2 i;
}
