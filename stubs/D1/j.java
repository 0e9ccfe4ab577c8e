// Stand-in for the Kotlin runtime's collectionSizeOrDefault(10).
package D1;

import java.util.Collection;

public final class j {
    public static int K(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
