// Stand-in for AndroidX core's notification side channel manager: b_3 takes its tasks.
package C;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class x_2 {
    public final Handler b_3;

    public x_2(Context context) {
        this.b_3 = new Handler(Looper.getMainLooper());
    }
}
