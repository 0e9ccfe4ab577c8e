// Stand-in for AndroidX's LifecycleEventObserver.
package androidx.lifecycle;

public interface r {
    void c(t_2 source, n_2 event);
}
