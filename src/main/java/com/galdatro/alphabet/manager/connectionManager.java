/*
 * Reports whether the device has an active network that is both available and connected, without
 * making any network request.
 */
package com.galdatro.alphabet.manager;

import android.content.Context;
import android.net.ConnectivityManager;

public class connectionManager {
    public static boolean checkInternetConnection(Context con) {
        ConnectivityManager manager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The order of checks stops early on a null manager or no active network, which returns
        // false.
        return manager != null && manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected();
    }
}
