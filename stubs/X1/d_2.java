// Stand-in for the UnifiedPush connector's PushService: the callbacks the connector calls when the
// distributor sends a message, an endpoint, a failure or an unregistration.
package X1;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class d_2 extends Service {
    public abstract void onMessage(Y1.f_2 message, String instance);

    public abstract void onNewEndpoint(Y1.d_2 endpoint, String instance);

    public abstract void onRegistrationFailed(a_2 reason, String instance);

    public abstract void onUnregistered(String instance);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
