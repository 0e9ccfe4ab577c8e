// Stand-in for the Kotlin runtime's failed Result, holding its exception in d.
package C1;

public final class d_2 {
    public final Throwable d;

    public d_2(Throwable d) {
        this.d = d;
    }
}
