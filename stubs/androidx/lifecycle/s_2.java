// Stand-in for AndroidX's LifecycleObserver (unreached here).
package androidx.lifecycle;

public interface s_2 {
}
