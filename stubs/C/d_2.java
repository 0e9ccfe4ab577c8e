// Stand-in for AndroidX core's recreate follow-up runnable (unreached here).
package C;

import android.app.Application;

public final class d_2 implements Runnable {
    public d_2(int kind, e_2 callbacks, Object token) {
    }

    public d_2(Application application, e_2 callbacks, int kind, boolean flag) {
    }

    /**
     * Does nothing, while AndroidX's recreate follow-ups act on the callbacks they hold.
     */
    public void run() {
    }
}
