/*
 * Reads connectivity through the app context. The result depends only on whether an active network
 * record exists; its connection state is not examined.
 */
package net.garvalor.norlalia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.garvalor.norlalia.NorlaLia;

public class NetworkUtilis {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) NorlaLia.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null;
    }
}
