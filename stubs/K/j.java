// Stand-in for AndroidX core's FontInfo (unreached here).
package K;

import android.net.Uri;

public final class j {
    public int e;
    public Uri a;
}
