// Stand-in for AndroidX's DefaultLifecycleObserver (unreached here).
package androidx.lifecycle;

public interface f_2 {
    void a(t_2 owner);

    void b(t_2 owner);

    void d(t_2 owner);

    void e(t_2 owner);

    void f(t_2 owner);
}
