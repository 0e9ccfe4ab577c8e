// Stand-in for Material's CarouselLayoutManager (unreached here).
package com.google.android.material.carousel;

public final class CarouselLayoutManager {
    public void l0() {
    }
}
