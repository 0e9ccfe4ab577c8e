package push.internal;

public final class PendingRequest {
    public final androidx.lifecycle.t_2 owner;
    public final L1.e_2 cancelAction;
    public final L1.e_2 runAction;

    /**
     * Both actions are stored as given; RequestQueue casts them back to their call types when it
     * invokes them.
     */
    public PendingRequest(androidx.lifecycle.t_2 owner, K1.a_2 cancelAction, K1.l_2 runAction) {
        L1.d_2.e("owner", owner);
        this.owner = owner;
        this.cancelAction = (L1.e_2) cancelAction;
        this.runAction = (L1.e_2) runAction;
    }
}
