// Stand-in for the Kotlin runtime's collection helper toList.
package D1;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public static List N(Iterable iterable) {
        List copy = new ArrayList();
        for (Object item : iterable) {
            copy.add(item);
        }
        return copy;
    }
}
