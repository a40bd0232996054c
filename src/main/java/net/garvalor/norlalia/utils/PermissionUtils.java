/*
 * Checks one runtime permission and, when it is missing, starts the system request in the same
 * call.
 */
package net.garvalor.norlalia.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Returns true at once if the permission is already granted. Otherwise it requests the
     * permission and returns false immediately. The user's answer arrives later in the activity's
     * onRequestPermissionsResult with this requestCode, so the caller must continue from there.
     */
    public static boolean isPermissionGranted(Activity activity, String permission, int requestCode) {
        // パーミッションが取得されているかを確認
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
        ) != PackageManager.PERMISSION_GRANTED
                ) {
            // パーミッションが許可されていないので、ダイアログ表示
            String[] permissions = {
                    permission
            };
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return false;
        }
        return true;
    }
}
