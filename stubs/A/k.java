// Stand-in for AndroidX emoji2's MetadataRepo (unreached here).
package A;

import android.graphics.Typeface;

public final class k {
    /**
     * Keeps neither argument, while emoji2's MetadataRepo keeps its typeface and metadata.
     */
    public k(Typeface typeface, Object metadata) {
    }
}
