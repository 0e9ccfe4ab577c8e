// Stand-in for AndroidX's lifecycle callback cache (unreached here).
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class d_2 {
    public static final d_2 c = new d_2();
    public final HashMap a = new HashMap();

    public b_2 a(Class cls, Method[] methods) {
        return new b_2();
    }
}
