// Stand-in for AndroidX core's TypefaceCompatUtil.mmap (unreached here).
package F0;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class f_2 {
    public static MappedByteBuffer z(Context context, Uri uri) {
        // Always null in this stub; TypefaceCompatUtil.mmap maps the file behind the Uri and gives
        // null only when that fails.
        return null;
    }
}
