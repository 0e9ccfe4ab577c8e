// Stand-in for AndroidX activity's SystemBarStyle: scrim colours and the dark-mode detector.
package c;

import kotlin.jvm.functions.Function1;

public final class F_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 detectDarkMode;

    public F_2(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }
}
