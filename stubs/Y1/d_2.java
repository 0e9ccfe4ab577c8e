// Stand-in for the UnifiedPush connector's PushEndpoint: d the URL, e its keys (may be null).
package Y1;

public final class d_2 {
    public final String d;
    public final b_2 e;

    public d_2(String url, b_2 keys) {
        this.d = url;
        this.e = keys;
    }
}
