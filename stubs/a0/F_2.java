// Stand-in for AndroidX activity's result contracts: kind 1 asks for several permissions.
package a0;

public final class F_2 {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }
}
