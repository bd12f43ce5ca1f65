// Stand-in for MiPush's network state monitor, under its renamed name: it keeps whether the device
// is connected, which the SDK reads before it talks to its server.
package app.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateMonitor {
    public static volatile boolean connected;

    private NetworkStateMonitor() {
    }

    public static void start(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            connected = info != null && info.isConnected();
        } catch (Exception e) {
            connected = false;
        }
    }
}
