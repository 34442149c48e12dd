/*
 * Returns true when the legacy mobile or Wi-Fi NetworkInfo is in the CONNECTED state; otherwise it
 * shows a short toast and returns false. No other network type is checked, and it must be called
 * where a toast can be shown.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class InternetCheck {
    public static boolean checkConnection(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device without a mobile (or Wi-Fi) radio has no info for that type.
        if((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)){
            return true;
        }else {
            Toast.makeText(context,"NO INTERNET CONNECTION!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
