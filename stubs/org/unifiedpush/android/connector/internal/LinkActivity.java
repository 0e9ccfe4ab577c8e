// Stand-in for the UnifiedPush connector's LinkActivity: asks the system to open
// unifiedpush://link, saves the distributor that answers (the creator of the PendingIntent "pi" in
// its result) and gives e TRUE, else FALSE; then finishes.
package org.unifiedpush.android.connector.internal;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class LinkActivity extends Activity {
    public static Function1 e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("unifiedpush://link")), 1);
        } catch (ActivityNotFoundException ex) {
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PendingIntent pi = data == null ? null : data.getParcelableExtra("pi", PendingIntent.class);
        finishWith(resultCode == RESULT_OK && pi != null ? pi.getCreatorPackage() : null);
    }

    private void finishWith(String distributor) {
        if (distributor != null) {
            X1.g_2.e(this, distributor);
        }
        if (e != null) {
            e.invoke(Boolean.valueOf(distributor != null));
        }
        e = null;
        finish();
    }
}
