// Stand-in for the UnifiedPush connector's exception for an invalid VAPID key.
package X1;

public final class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
