// Stand-in for two AndroidX core pieces under one short name: the notification builder's state
// (fields a to i, style set by h) and the lifecycle registry (a, f, d; field f is the current state).
package C;

import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.r;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

public final class m_2 {
    public boolean a;
    public int b;
    public boolean c;
    public boolean d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    private final t_2 owner;
    private final ArrayList<r> observers = new ArrayList<>();

    public m_2() {
        this.owner = null;
    }

    public m_2(t_2 owner) {
        this.owner = owner;
        this.f = o_2.INITIALIZED;
    }

    public void h(l_2 style) {
        this.h = style;
    }

    public void a(r observer) {
        // Adds without catching up, unlike LifecycleRegistry, which replays events up to the
        // current state.
        observers.add(observer);
    }

    public void f(r observer) {
        observers.remove(observer);
    }

    // Moves to the state that follows the event, then tells every observer.
    public void d(n_2 event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                f = o_2.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                f = o_2.STARTED;
                break;
            case ON_RESUME:
                f = o_2.RESUMED;
                break;
            case ON_DESTROY:
                f = o_2.DESTROYED;
                break;
            default:
                throw new IllegalArgumentException(event.name());
        }
        for (r observer : new ArrayList<>(observers)) {
            // Dispatches even when the state is unchanged, which LifecycleRegistry skips.
            observer.c(owner, event);
        }
    }
}
