/*
 * Reports whether the device's active network uses Wi-Fi or cellular transport, and uses this as
 * its test for internet access.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtils {
    /**
     * Check if the device has an active internet connection.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when no ConnectivityManager is available.
        if (connectivityManager != null) {
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(
                            connectivityManager.getActiveNetwork());
            // Only Wi-Fi and cellular count, so an active network on another transport, such as
            // Ethernet, gives false; having a transport does not show that the internet is
            // reachable.
            return capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        return false;
    }


}
