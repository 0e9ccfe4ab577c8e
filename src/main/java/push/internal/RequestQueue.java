/*
 * Runs lifecycle-bound requests one at a time in arrival order, starting each only when its owner
 * is RESUMED and cancelling it if the owner is destroyed. enqueue registers one kind-0
 * LifecycleDispatch per lifecycle, and that dispatcher calls drain on resume and destroy. current
 * marks the running request.
 */
package push.internal;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class RequestQueue {
    /**
     * Single process-wide queue, so requests from all owners share one order.
     */
    public static final RequestQueue shared = new RequestQueue();
    public PendingRequest current;
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * Lifecycles that already have a dispatcher; HashSet.add returning false prevents a second
     * registration.
     */
    public final HashSet observers = new HashSet();

    public final void enqueue(androidx.lifecycle.t_2 owner, Function0 cancel, Function1 run) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        C.m_2 lifecycle = owner.e();
        if (this.observers.add(lifecycle)) {
            lifecycle.a(new LifecycleDispatch(0, this, lifecycle));
        }
        PendingRequest pendingRequest = new PendingRequest(owner, cancel, run);
        this.queue.addLast(pendingRequest);
        // Starts the request at once if nothing is running and its owner is already resumed.
        drain();
    }

    // Starts the head request once its owner is resumed; drops it if the owner is destroyed.
    public final void drain() {
        // Only one request runs at a time; it must be cleared from current before the next can
        // start.
        if (this.current != null) {
            return;
        }
        ArrayDeque deque = this.queue;
        // Only the head is examined, so a head whose owner is not yet resumed holds back every
        // later request.
        PendingRequest pendingRequest = (PendingRequest) deque.firstOrNull();
        if (pendingRequest == null) {
            return;
        }
        androidx.lifecycle.o_2 state = ((androidx.lifecycle.o_2) pendingRequest.owner.e().f);
        if (state == androidx.lifecycle.o_2.DESTROYED) {
            this.queue.removeFirst();
            ((Function0) pendingRequest.cancelAction).invoke();
            // Recursion skips consecutive destroyed heads; each one is removed and cancelled
            // before the next is checked.
            drain();
        } else if (state.compareTo(androidx.lifecycle.o_2.RESUMED) >= 0) {
            this.queue.removeFirst();
            // current is set before the run action, so a drain triggered from inside it returns
            // early instead of starting a second request.
            this.current = pendingRequest;
            ((Function1) pendingRequest.runAction).invoke(new DeferredAction(2, this, pendingRequest));
        }
    }
}
