// Stand-in for Material's SideSheetBehavior (unreached here).
package com.google.android.material.sidesheet;

public final class SideSheetBehavior {
    public V.e_2 i;
    public int h;

    public void r(int state) {
    }
}
