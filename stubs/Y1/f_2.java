// Stand-in for the UnifiedPush connector's PushMessage: d the content, e whether it was decrypted.
package Y1;

public final class f_2 {
    public final byte[] d;
    public final boolean e;

    public f_2(byte[] content, boolean decrypted) {
        this.d = content;
        this.e = decrypted;
    }
}
