/*
 * Settings activity that renders the settings screen and acts as its SettingsNavigator, turning
 * each callback into an activity start, a browser tab, a mail draft, a dialog or a snackbar.
 * onCreate reads a LaunchSource parcelable from the launching Intent and stops with an exception
 * when it is absent. It then captures the source in a local lambda, which is wrapped by s0_2.x and
 * passed to a_2.a. That lambda hands this activity and the source to
 * SettingsScreenKt.SettingsScreen. Most in-app targets are started with explicit Intents that
 * carry no extras, while web links are passed unchanged to CustomTabsHelper.open.
 */
package net.garvalor.norlalia.ui.me.settings;

import a0.s0_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import baseui.BaseActivity;

import browser.CustomTabsHelper;

import c.a_2;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import j0.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import launchsource.LaunchSource;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.feedback.FeedbackActivity;
import net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers.BlockedUsersActivity;
import net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex.TalteDexActivity;
import net.garvalor.norlalia.ui.me.changeemail.ChangeEmailActivity;
import net.garvalor.norlalia.ui.me.changepassword.ChangePasswordActivity;
import net.garvalor.norlalia.ui.me.createaccount.CreateAccountActivity;
import net.garvalor.norlalia.ui.me.followingtags.FollowingTagsActivity;
import net.garvalor.norlalia.ui.me.login.LoginActivity;
import net.garvalor.norlalia.ui.me.notificationsettings.NotificationSettingsActivity;
import net.garvalor.norlalia.ui.me.warning.UserStatusActivity;
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestManagementActivity;

import premium.PremiumPurchaseDialogFragment;

import settingsui.SettingsNavigator;
import settingsui.SettingsScreenKt;

import snackbar.SnackbarHelper;

public final class SettingsActivity extends BaseActivity implements SettingsNavigator {
    /**
     * Final per instance and only read back through getRequestCode.
     */
    public final int requestCode;
    public static final int defaultCode = 0;

    public SettingsActivity() {
        // 1 << 5 is 32, so every instance reports 32.
        this.requestCode = 1 << 5;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Whoever starts this activity must put a LaunchSource under BUNDLE_KEY_SOURCE;
        // getParcelableExtra returns null when the key is missing.
        Parcelable parcelableExtra = this.getIntent().getParcelableExtra("BUNDLE_KEY_SOURCE");
        // The cast throws ClassCastException if a different Parcelable type was stored under the
        // key.
        LaunchSource source = (LaunchSource) parcelableExtra;
        // Throws NullPointerException when the extra is missing, so onCreate ends before any
        // content is set.
        Intrinsics.checkNotNull(source);

        final class SettingsContent extends Lambda implements Function2 {
            public SettingsContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                h_2 composer = (h_2) composerArg;
                // Skips when nothing changed and the composer allows skipping.
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer.i()) {
                    // source is the LaunchSource captured in onCreate, which is known to be
                    // non-null once checkNotNull has passed.
                    SettingsScreenKt.SettingsScreen(SettingsActivity.this, source, composer, 64);
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
        }
        // Content is set only after the source check has passed.
        a_2.a(this, s0_2.x(1243851666, new SettingsContent(), true));
    }

    @Override //SettingsNavigator
    public final void openChangeEmail() {
        // Each in-app navigation method starts a new Intent for its target activity without extras
        // or a result request.
        startActivity(new Intent(this, ChangeEmailActivity.class));
    }

    @Override //SettingsNavigator
    public final void openChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override //SettingsNavigator
    public final void openUserStatus() {
        startActivity(new Intent(this, UserStatusActivity.class));
    }

    @Override // SettingsNavigator
    public final void openBlockedUsers() {
        startActivity(new Intent(this, BlockedUsersActivity.class));
    }

    @Override // SettingsNavigator
    public final void openTalteDex() {
        startActivity(new Intent(this, TalteDexActivity.class));
    }

    @Override // SettingsNavigator
    public final void openFollowingTags() {
        startActivity(new Intent(this, FollowingTagsActivity.class));
    }

    @Override //SettingsNavigator
    public final void openNotificationSettings() {
        startActivity(new Intent(this, NotificationSettingsActivity.class));
    }

    @Override //SettingsNavigator
    public final void openRequestBox() {
        startActivity(new Intent(this, RequestBoxRequestManagementActivity.class));
    }

    @Override //SettingsNavigator
    public final void openFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override //SettingsNavigator
    public final void openHelpUrl(final Uri uri) {
        // The help, community, terms, privacy and license links all pass the Uri from the screen
        // unchanged to CustomTabsHelper.open.
        CustomTabsHelper.open(this, uri);
    }

    @Override //SettingsNavigator
    public final void openCommunityUrl(final Uri uri) {
        CustomTabsHelper.open(this, uri);
    }

    @Override //SettingsNavigator
    public final void openTwitter() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // sends control to the catch. The catch takes any Exception, so a failure in
            // startActivity also falls back to the mobile site in a custom tab.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_app")));
        } catch (Exception ignored) {
            // Twitter app not installed: open the mobile site instead.
            Uri parse = Uri.parse("https://mobile.twitter.com/example_app");
            CustomTabsHelper.open(this, parse);
        }
    }

    @Override //SettingsNavigator
    public final void openCreateAccount() {
        startActivity(new Intent(this, CreateAccountActivity.class));
    }

    @Override //SettingsNavigator
    public final void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override //SettingsNavigator
    public final void openTermsUrl(final Uri uri) {
        CustomTabsHelper.open(this, uri);
    }

    @Override //SettingsNavigator
    public final void openPrivacyUrl(final Uri uri) {
        CustomTabsHelper.open(this, uri);
    }

    @Override //SettingsNavigator
    public final void openLicenseUrl(final Uri uri) {
        CustomTabsHelper.open(this, uri);
    }

    @Override //SettingsNavigator
    public final void openLicenses() {
        // The title is set on the licenses activity class before it is started, so that the screen
        // opens with that title.
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.actionbar_title_licenses));
        startActivity(new Intent(this, OssLicensesMenuActivity.class));
    }

    @Override //SettingsNavigator
    public final void sendInquiryMail(int id) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SENDTO");
        // SENDTO with a mailto: URI limits the handlers to mail apps. The recipient goes in
        // EXTRA_EMAIL, which takes a String array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.getString(R.string.inquiry_mail_address)});
        intent.putExtra("android.intent.extra.SUBJECT", this.getString(R.string.inquiry_mail_title));
        // The body format receives four values in this order: id, the fixed string 16.15.11, the
        // device model, and "Android_" plus the OS release (for example, Android_14 on release
        // 14).
        intent.putExtra("android.intent.extra.TEXT", this.getString(R.string.inquiry_mail_body, new Object[]{id, "16.15.11", Build.MODEL, "Android_" + Build.VERSION.RELEASE}));
        startActivity(intent);
    }

    @Override //SettingsNavigator
    public final void showPremiumPurchaseDialog(final String price) {
        // The price is stored in the fragment's arguments under BUNDLE_KEY_PRICE, which are kept
        // when the fragment is recreated. The tag passed to show lets the fragment manager find
        // the fragment later.
        PremiumPurchaseDialogFragment dialogFragment = new PremiumPurchaseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_PRICE", price);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(this.getSupportFragmentManager(), "PremiumPurchaseDialogFragment");
    }

    @Override
    public final int getRequestCode() {
        // Returns the value set in the constructor, 32 for every instance.
        return this.requestCode;
    }

    @Override // SettingsNavigator
    public final void showMessage(final String message) {
        // Calling getRootView on the content view gives the window's top view; calling getRootView
        // on that view in the next line returns the same view.
        View rootView = findViewById(android.R.id.content).getRootView();
        SnackbarHelper.Companion.show(rootView.getRootView(), message);
    }
}
