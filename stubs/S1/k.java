// Stand-in for the Kotlin runtime's string helpers: startsWith, isBlank and split.
package S1;

import java.util.ArrayList;
import java.util.List;

public final class k {
    public static boolean S(String text, String prefix) {
        return text.startsWith(prefix);
    }

    public static boolean M(CharSequence text) {
        return text.toString().isBlank();
    }

    // Splits on every occurrence of any delimiter; the last argument (Kotlin's defaults mask) sets
    // no limit.
    public static List R(CharSequence text, String[] delimiters, int defaults) {
        List parts = new ArrayList();
        String rest = text.toString();
        int start = 0;
        while (true) {
            int next = -1;
            String found = null;
            for (String delimiter : delimiters) {
                int at = rest.indexOf(delimiter, start);
                if (at >= 0 && (next < 0 || at < next)) {
                    next = at;
                    found = delimiter;
                }
            }
            if (found == null) {
                parts.add(rest.substring(start));
                return parts;
            }
            parts.add(rest.substring(start, next));
            start = next + found.length();
        }
    }
}
