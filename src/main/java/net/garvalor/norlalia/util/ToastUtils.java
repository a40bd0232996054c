/*
 * Shows short in-app messages through the AppMsg library; the info and alert variants differ only
 * in their background color resource.
 */
package net.garvalor.norlalia.util;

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
        // The style pairs the duration 3000 with the given color resource, and both variants use
        // the same slide-in and slide-out animations.
        AppMsg message1 = AppMsg.makeText(activity, message, new AppMsg.Style(3000, colorResourceId));
        message1.setAnimation(R.anim.slidein, R.anim.slideout);
        message1.show();
    }
}
