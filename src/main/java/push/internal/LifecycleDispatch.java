/*
 * Lifecycle event receiver whose behavior is chosen by kind. Kind 0 lets RequestQueue start
 * waiting requests on resume and cancel a destroyed owner's running request. Kind 1 fans events
 * out to a per-event observer and then an optional delegate. Kind 2 calls the target's Q() once at
 * the first ON_START. Any other kind calls the callback lists cached for the observer's class. The
 * target and next fields hold whatever type each kind casts them to, so a kind paired with the
 * wrong objects fails with ClassCastException at the first event.
 */
package push.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

public final class LifecycleDispatch implements androidx.lifecycle.r {
    /**
     * Selects the branch in c: 0, 1 and 2 have their own cases, and any other value takes the
     * cached-callback branch.
     */
    public final int kind;
    public final Object target;
    public final Object next;

    public LifecycleDispatch(int kind, Object target, Object next) {
        this.kind = kind;
        this.target = target;
        this.next = next;
    }

    /**
     * Kind 2 pairs a component with the lifecycle it must unregister from once ON_START arrives.
     */
    public LifecycleDispatch(C.l_2 component, C.m_2 lifecycle) {
        this.kind = 2;
        this.next = lifecycle;
        this.target = component;
    }

    /**
     * Kind 3 looks up the observer class in the shared cache map and computes the entry only on a
     * miss, so each class is examined once.
     */
    public LifecycleDispatch(androidx.lifecycle.s_2 observer) {
        this.kind = 3;
        this.target = observer;
        androidx.lifecycle.d_2 cache = androidx.lifecycle.d_2.c;
        Class<?> cls = observer.getClass();
        androidx.lifecycle.b_2 info = (androidx.lifecycle.b_2) cache.a.get(cls);
        if (info == null) {
            info = cache.a(cls, null);
        }
        this.next = info;
    }

    @Override // androidx.lifecycle.r
    public final void c(androidx.lifecycle.t_2 source, androidx.lifecycle.n_2 event) {
        switch (this.kind) {
            case 0:
                C.m_2 state = (C.m_2) this.next;
                RequestQueue queue = (RequestQueue) this.target;
                // A request waiting at the head of the queue starts only once its owner is
                // RESUMED, so resume retries the drain.
                if (event == androidx.lifecycle.n_2.ON_RESUME) {
                    queue.drain();
                }
                if (event == androidx.lifecycle.n_2.ON_DESTROY) {
                    // Unregistering and dropping the lifecycle from the observer set lets a later
                    // enqueue for the same lifecycle register a new dispatcher.
                    state.f(this);
                    queue.observers.remove(state);
                    // Cancel the running request if it belongs to the destroyed owner.
                    PendingRequest pendingRequest = queue.current;
                    if (pendingRequest != null) {
                        // The running request is cancelled only if its owner's lifecycle is the
                        // destroyed one; a request from another owner keeps running.
                        if (pendingRequest.owner.e() != state) {
                            pendingRequest = null;
                        }
                        if (pendingRequest != null) {
                            // current is cleared before the cancel action runs, so the drain after
                            // it can start the next request.
                            queue.current = null;
                            ((Function0) pendingRequest.cancelAction).invoke();
                        }
                    }
                    // Queued requests of the destroyed owner are cancelled by drain only as each
                    // reaches the head.
                    queue.drain();
                }
                break;
            case 1:
                androidx.lifecycle.f_2 observer = (androidx.lifecycle.f_2) this.target;
                // ON_DESTROY calls nothing on the observer, but the delegate below still receives
                // it.
                switch (event) {
                    case ON_CREATE:
                        observer.b(source);
                        break;
                    case ON_START:
                        observer.e(source);
                        break;
                    case ON_RESUME:
                        observer.a(source);
                        break;
                    case ON_PAUSE:
                        observer.d(source);
                        break;
                    case ON_STOP:
                        observer.f(source);
                        break;
                    case ON_DESTROY:
                        break;
                    case ON_ANY:
                        // ON_ANY is only a registration key, never a delivered event, so receiving
                        // it is rejected.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The delegate sees every event after the observer, including ON_DESTROY.
                androidx.lifecycle.r delegate = (androidx.lifecycle.r) this.next;
                if (delegate != null) {
                    delegate.c(source, event);
                }
                break;
            case 2:
                // Removal from the lifecycle happens before Q() runs, so Q() is called at most
                // once per instance.
                if (event != androidx.lifecycle.n_2.ON_START) {
                    break;
                } else {
                    ((C.m_2) this.next).f(this);
                    ((C.l_2) this.target).Q();
                    break;
                }
            default:
                androidx.lifecycle.b_2 callbackInfo = (androidx.lifecycle.b_2) this.next;
                androidx.lifecycle.s_2 wrapped = (androidx.lifecycle.s_2) this.target;
                HashMap map = callbackInfo.a;
                // Callbacks registered for the exact event run first, then those registered for
                // ON_ANY, both with the real event.
                androidx.lifecycle.b_2.a((List) map.get(event), source, event, wrapped);
                androidx.lifecycle.b_2.a((List) map.get(androidx.lifecycle.n_2.ON_ANY), source, event, wrapped);
                break;
        }
    }
}
