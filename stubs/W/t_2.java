// Stand-in for AndroidX emoji2's font loader (unreached here).
package W;

import android.content.Context;

public final class t_2 {
    public final Object d = new Object();
    public u0.h0_2 h;
    public q1.e_2 c;
    public Context a;

    public K.j c() {
        return null;
    }

    public void b() {
    }
}
