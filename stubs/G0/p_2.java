// Stand-in for AndroidX emoji2's metadata reader (unreached here).
package G0;

import java.nio.MappedByteBuffer;

public final class p_2 {
    public static Object t(MappedByteBuffer buffer) {
        return null;
    }
}
