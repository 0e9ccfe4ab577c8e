// Stand-in for Material's dropdown menu end-icon delegate (unreached here).
package t1;

import android.widget.AutoCompleteTextView;

public final class j {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean popupShowing) {
    }
}
