/*
 * Reports connectivity from the active network's info.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /** Whether the device has a connected network. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // A missing service and no active network both count as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
