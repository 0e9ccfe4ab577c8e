package callbacks;

import com.dallelix.push.PushPlugin;

/**
 * requestPermission's cancel action: when the activity is destroyed first, the waiting calls get
 * the current state.
 */
public final class PermissionRequestCallback extends L1.e_2 implements K1.a_2 {
    public final int kind;
    public final PushPlugin plugin;

    public PermissionRequestCallback(int kind, PushPlugin plugin) {
        super(0);
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object a() {
        plugin.resolvePendingPermissionRequests(plugin.getPermissionStateName());
        return C1.g_2.c;
    }
}
