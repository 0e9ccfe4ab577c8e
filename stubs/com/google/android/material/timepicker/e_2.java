// Stand-in for Material's time picker piece (unreached here).
package com.google.android.material.timepicker;

public final class e_2 {
    public void e() {
    }
}
