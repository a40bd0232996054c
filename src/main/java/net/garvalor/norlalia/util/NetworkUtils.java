/*
 * Answers whether the device currently has an active network by asking the system connectivity
 * service through the application context.
 */
package net.garvalor.norlalia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.garvalor.norlalia.NorlaliaApplication;

public class NetworkUtils {

    public static boolean isNetworkConnected() {
        // ConnectivityManagerのインスタンス取得
        ConnectivityManager manager = (ConnectivityManager) NorlaliaApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // ネットワークの接続情報を取得
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Any non-null active network info counts as connected; only a null result yields false.
        if (info != null) {
            // ネットワークの接続有り
            return true;
        } else {
            // ネットワークの接続無し
            return false;
        }
    }

}
