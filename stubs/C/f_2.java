// Stand-in for AndroidX core's activity recreate helper (unreached here).
package C;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    /**
     * These stay null here, while AndroidX's recreate helper fills its reflection fields when the
     * class loads.
     */
    public static Method f;
    public static Method e;
    public static Method d;
    public static Field c;
    public static Field b;
}
