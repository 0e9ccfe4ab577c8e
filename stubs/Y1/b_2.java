// Stand-in for the UnifiedPush connector's PublicKeySet: d the p256dh key, e the auth secret.
package Y1;

public final class b_2 {
    public final String d;
    public final String e;

    public b_2(String p256dh, String auth) {
        this.d = p256dh;
        this.e = auth;
    }
}
