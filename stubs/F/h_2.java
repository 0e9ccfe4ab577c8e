// Stand-in for AndroidX core's TypefaceCompat (unreached here).
package F;

import android.content.Context;
import android.graphics.Typeface;

public final class h_2 {
    public static final h_2 a = new h_2();

    public Typeface i(Context context, K.j[] fonts, int style) {
        return null;
    }
}
