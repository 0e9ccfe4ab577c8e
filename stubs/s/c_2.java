// Stand-in for AndroidX collection's ArraySet (below SDK 28 only: unreached here).
package s;

import java.util.LinkedHashSet;

/**
 * Iterates in insertion order, unlike ArraySet, which iterates in order of element hash codes.
 */
public final class c_2 extends LinkedHashSet<String> {
    public c_2(int capacity) {
        super(capacity);
    }
}
