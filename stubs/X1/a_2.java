// Stand-in for the UnifiedPush connector's FailedReason.
package X1;

public enum a_2 {
    INTERNAL_ERROR,
    NETWORK,
    ACTION_REQUIRED,
    VAPID_REQUIRED
}
