// Stand-in for AndroidX's LifecycleOwner: e() gives its lifecycle registry.
package androidx.lifecycle;

public interface t_2 {
    C.m_2 e();
}
