package net.garvalor.norlalia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.garvalor.norlalia.NorlaLia;

/**
 * network utility
 */
public class NetworkUtilis {
    /**
     * Only checks that an active network exists, not that it can reach the server. Needs
     * NorlaLia.getContext() to be available.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager conMgr = (ConnectivityManager) NorlaLia.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null;
    }
}
