// Stand-in for AndroidX's edge-to-edge controller base; z and y are its other role, a font-load
// callback (unreached here).
package u0;

import android.view.View;
import android.view.Window;

public abstract class h0_2 {
    public void G(c.F_2 statusBarStyle, c.F_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    public void b(Window window) {
    }

    public void z(A.k repo) {
    }

    public void y(Throwable failure) {
    }
}
