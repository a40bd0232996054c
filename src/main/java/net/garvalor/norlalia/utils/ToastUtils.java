/*
 * Shows a sliding in-app message banner over an activity, with the background color set by the
 * info or alert variant.
 */
package net.garvalor.norlalia.utils;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;

import net.garvalor.norlalia.R;

public class ToastUtils {

    public static void showInfo(Activity activity, String message) {
        showWithColorResourceId(activity, message, R.color.toast_info);
    }

    public static void showAlert(Activity activity, String message) {
        showWithColorResourceId(activity, message, R.color.toast_alert);
    }

    public static void showWithColorResourceId(Activity activity, String message, int colorResourceId) {
        // The style takes a 3000 ms display time and a color resource id rather than a resolved
        // color value.
        AppMsg.Style style = new AppMsg.Style(3000, colorResourceId);
        AppMsg appMsg = AppMsg.makeText(activity, message, style);
        // Slide-in and slide-out animations replace the default ones.
        appMsg.setAnimation(R.anim.slidein, R.anim.slideout);
        appMsg.show();
    }
}
