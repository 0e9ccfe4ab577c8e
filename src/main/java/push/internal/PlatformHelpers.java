/*
 * Static wrappers around single platform calls: building notification channels with a given or
 * default importance, setting a configuration's color mode, and clipping a canvas to outside a
 * rectangle.
 */
package push.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class PlatformHelpers {
    /**
     * NotificationChannel and Canvas.clipOutRect need API 26 or later, so callers must check the
     * SDK level first.
     */
    public static NotificationChannel createChannel(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel createDefaultChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Has no effect; calling it only runs an empty body.
     */
    public static void noop() {}

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutBounds(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
