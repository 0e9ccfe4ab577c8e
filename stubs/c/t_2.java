// Stand-in for AndroidX activity's edge-to-edge controller of SDK 30 and later.
package c;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class t_2 extends u0.h0_2 {
    /**
     * This stub never sets system bar contrast enforcement, which AndroidX's setup turns off for
     * the status bar.
     */
    @Override
    public void G(F_2 statusBarStyle, F_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(
                navigationBarIsDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        int lightStatus = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int lightNavigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(statusBarIsDark ? 0 : lightStatus, lightStatus);
        window.getInsetsController().setSystemBarsAppearance(
                navigationBarIsDark ? 0 : lightNavigation, lightNavigation);
    }

    @Override
    public void b(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
