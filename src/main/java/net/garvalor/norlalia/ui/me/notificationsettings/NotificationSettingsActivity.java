/*
 * Hosts the notification settings screen and carries out the MessageView callbacks that the screen
 * makes. onCreate wraps a local Lambda with s0_2.x and passes it to a_2.a together with this
 * activity. When invoked with a composer and change flags, the lambda calls
 * NotificationSettingsScreens.NotificationSettingsScreen with this activity as its MessageView, or
 * calls composer.B() when the skip test holds. The screen then reaches back through showMessage
 * for a toast, and through openNotificationSettings to move to the system's notification settings
 * page for this app.
 */
package net.garvalor.norlalia.ui.me.notificationsettings;

import a0.s0_2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a_2;

import j0.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import notificationsettingsui.MessageView;
import notificationsettingsui.NotificationSettingsScreens;

public final class NotificationSettingsActivity extends AppCompatActivity implements MessageView {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final class NotificationSettingsContent extends Lambda implements Function2 {
            public NotificationSettingsContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                h_2 composer = (h_2) composerArg;
                // Skips when nothing changed and the composer allows skipping.
                if ((((((Number) changedArg).intValue() & 11) ^ 2) == 0 && composer.i()) ? false : true) {
                    // Passes the enclosing activity, so the screen's MessageView calls arrive at
                    // showMessage and openNotificationSettings below.
                    NotificationSettingsScreens.NotificationSettingsScreen(NotificationSettingsActivity.this, composer, 0);
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
        }
        // A new lambda instance is created on each onCreate, including after recreation, and it is
        // passed wrapped by s0_2.x to a_2.a.
        a_2.a(this, s0_2.x(2063261169, new NotificationSettingsContent(), true));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override // MessageView
    public final void showMessage(final String message) {
        // Duration argument 1 equals Toast.LENGTH_LONG.
        Toast.makeText(this, message, 1).show();
    }

    @Override // MessageView
    public final void openNotificationSettings() {
        Intent intent;
        // From API 26 (Android 8.0), the settings page reads the package from the
        // EXTRA_APP_PACKAGE key. Older releases use the app_package and app_uid extras instead,
        // which carry the package name and this app's uid.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
        } else {
            intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", this.getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        startActivity(intent);
    }
}
