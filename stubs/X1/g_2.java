// Stand-in for the UnifiedPush connector's UnifiedPush object: the saved distributor, the installed
// distributors, and registering an instance with the distributor.
package X1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import Z1.j;

public final class g_2 {
    private static final String REGISTER = "org.unifiedpush.android.distributor.REGISTER";
    // P-256: y^2 = x^3 - 3x + B over the prime P.
    private static final BigInteger P = new BigInteger(
            "ffffffff00000001000000000000000000000000ffffffffffffffffffffffff", 16);
    private static final BigInteger B = new BigInteger(
            "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16);

    private static SharedPreferences preferences(j store) {
        return (SharedPreferences) ((j) store.a).a;
    }

    // The saved distributor; with installedOnly, null once it no longer answers REGISTER.
    public static String a(Context context, j store, boolean installedOnly) {
        String distributor = preferences(store).getString("unifiedpush.distributor", null);
        if (distributor != null && installedOnly && !b(context).contains(distributor)) {
            return null;
        }
        return distributor;
    }

    // The packages that answer the REGISTER action.
    public static List<String> b(Context context) {
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(new Intent(REGISTER), 0)) {
            String packageName = info.activityInfo.packageName;
            if (!packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    public static void e(Context context, String distributor) {
        preferences(new j(context)).edit().putString("unifiedpush.distributor", distributor).apply();
    }

    // Registers the instance "default" with the saved distributor.
    public static void d(Context context, String vapid) throws f_2 {
        // Registers only the instance "default" and passes no message for the distributor, whereas
        // the connector's register takes both as arguments; a null key also fails here, with a
        // NullPointerException from the decoder, where the connector treats the VAPID key as
        // optional.
        if (!isP256Point(vapid)) {
            throw new f_2("VAPID key is not an uncompressed P-256 point");
        }
        j store = new j(context);
        SharedPreferences preferences = preferences(store);
        String token;
        synchronized (j.b) {
            token = preferences.getString("default/unifiedpush.connector", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
            }
            Set<String> instances = new HashSet<>(preferences.getStringSet("unifiedpush.instances", new HashSet<>()));
            instances.add("default");
            preferences.edit()
                    .putString("default/unifiedpush.connector", token)
                    .putString("default/unifiedpush.vapid", vapid)
                    .putStringSet("unifiedpush.instances", instances)
                    .apply();
        }
        String distributor = a(context, store, false);
        if (distributor == null) {
            throw new IllegalStateException("No distributor saved");
        }
        Intent intent = new Intent(REGISTER);
        intent.setPackage(distributor);
        intent.putExtra("token", token);
        intent.putExtra("application", context.getPackageName());
        intent.putExtra("vapid", vapid);
        context.sendBroadcast(intent);
    }

    private static boolean isP256Point(String vapid) {
        byte[] key;
        try {
            key = Base64.getUrlDecoder().decode(vapid);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (key.length != 65 || key[0] != 4) {
            return false;
        }
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(key, 1, 33));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(key, 33, 65));
        if (x.compareTo(P) >= 0 || y.compareTo(P) >= 0) {
            return false;
        }
        BigInteger right = x.pow(3).subtract(x.multiply(BigInteger.valueOf(3))).add(B).mod(P);
        return y.modPow(BigInteger.TWO, P).equals(right);
    }
}
