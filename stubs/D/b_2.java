// Stand-in for AndroidX core's ContextCompat.getSystemService (unreached here).
package D;

import android.content.Context;

public final class b_2 {
    public static <T> T b(Context context, Class<T> service) {
        return context.getSystemService(service);
    }
}
