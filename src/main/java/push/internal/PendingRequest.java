/*
 * Pairs a lifecycle owner with the cancel action RequestQueue runs if that owner is destroyed and
 * the run action it invokes once the owner is resumed.
 */
package push.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingRequest {
    public final androidx.lifecycle.t_2 owner;
    public final Lambda cancelAction;
    public final Lambda runAction;

    public PendingRequest(androidx.lifecycle.t_2 owner, Function0 cancelAction, Function1 runAction) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.owner = owner;
        this.cancelAction = (Lambda) cancelAction;
        this.runAction = (Lambda) runAction;
    }
}
