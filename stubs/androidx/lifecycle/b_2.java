// Stand-in for AndroidX's cached lifecycle callback info (unreached here).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.List;

public final class b_2 {
    public final HashMap a = new HashMap();

    /**
     * Does nothing in this stub; AndroidX calls each handler method for the event.
     */
    public static void a(List handlers, t_2 source, n_2 event, s_2 target) {
    }
}
