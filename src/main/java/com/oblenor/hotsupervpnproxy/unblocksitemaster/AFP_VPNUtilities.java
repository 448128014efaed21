/*
 * Reports whether an active network is connected, and shows an OK-only alert for the offline case.
 * Both methods are static and keep no state, so callers must run the check first and then show the
 * dialog themselves when it fails.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check shared by the main and VPN screens, and the dialog they show when offline.
 */
public class AFP_VPNUtilities {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come first. A network that is still connecting counts as unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showConnectivityErrorDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("There is no internet connection. Please check your network and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
