// Stand-in for AndroidX core's NotificationCompat.BigTextStyle: f holds the big text.
package C;

public final class l_2 {
    public Object f;

    public l_2(int unused, boolean unusedFlag) {
    }

    public void Q() {
    }
}
