// Stand-in for the UnifiedPush connector's API 34 broadcast helpers.
package X1;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class e_2 {
    public static BroadcastOptions b(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void e(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
