// Stand-in for Material's TextInputLayout (unreached here).
package com.google.android.material.textfield;

import android.view.View;

public final class TextInputLayout {
    public View g;
}
