/*
 * Builds the settings screen: the activity hosts a preference fragment that inflates the settings
 * XML into the "norlalia" preferences file and wires each entry to another screen, a web page, a
 * billing action or the support request list. The five notification checkboxes feed one change
 * listener, which gathers all five states and passes them to the activity through
 * SettingFragmentListener. The activity posts them to the API, disables the notification category
 * while the request runs, and puts the ticked state back if the call fails. Each onResume checks
 * whether the system allows this app's notifications. If it does, the activity loads the server's
 * current values; if not, it offers a link to the system notification page. The activity reaches
 * into the fragment's preferences directly, so those lookups only work after onCreatePreferences
 * has inflated the XML.
 */
package net.garvalor.norlalia.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.databinding.ActivitySettingsBinding
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.billing.BillingActivity
import net.garvalor.norlalia.ui.billing.BillingPresenter
import net.garvalor.norlalia.ui.billing.BillingViewModelWrapper
import net.garvalor.norlalia.ui.feedback.FeedbackActivity
import net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers.BlockedUsersActivity
import net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex.TalteDexActivity
import net.garvalor.norlalia.ui.me.changeemail.ChangeEmailActivity
import net.garvalor.norlalia.ui.me.changepassword.ChangePasswordActivity
import net.garvalor.norlalia.ui.me.createaccount.CreateAccountActivity
import net.garvalor.norlalia.ui.me.followingtags.FollowingTagsActivity
import net.garvalor.norlalia.ui.me.login.LoginActivity
import net.garvalor.norlalia.ui.me.warning.UserStatusActivity
import net.garvalor.norlalia.ui.user.requestbox.settings.RequestBoxSettingsActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import zendesk.configurations.Configuration
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Settings screen built on BillingActivity; it also implements SettingFragmentListener, so the
 * fragment can reach it through its Context in onAttach.
 */
class SettingsActivity : BillingActivity(), SettingFragmentListener {
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Koin resolves the injected services lazily, on first access.
     */
    private val analytics: NorlaliaAnalytics by inject()
    private val api: NorlaliaApi by inject()
    private val auth: AuthService by inject()
    private val logger: NorlaliaLogger by inject()
    private val settingService: SettingService by inject()

    override val screenName: ScreenName = ScreenName.SETTINGS

    /**
     * Made with the activity, and onCreate always puts this same object into the container. The
     * references in onResume and updateNotificationSettings therefore point at the fragment on
     * screen.
     */
    private val settingsFragment: SettingsFragment = SettingsFragment()
    private val disposables = CompositeDisposable()
    /**
     * Scoped to this activity through ViewModelProviders, so it survives configuration changes.
     * The layout binds to it in onCreate.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProviders.of(this).get(SettingsViewModel::class.java)
    }

    /**
     * Called by the fragment's notification change listener. targetPreference and
     * targetPreferenceNewValue are kept so a failed request can undo that one checkbox.
     */
    override fun changedNotificationSettings(
        targetPreference: CheckBoxPreference,
        targetPreferenceNewValue: Boolean,
        enableNotification: Boolean,
        enableAnnouncementNotification: Boolean,
        enableThreadNotification: Boolean,
        enableFollowNotification: Boolean,
        enableRequestNotification: Boolean
    ) {
        updateNotificationSettings(
            targetPreference,
            targetPreferenceNewValue,
            enableNotification,
            enableAnnouncementNotification,
            enableThreadNotification,
            enableFollowNotification,
            enableRequestNotification
        )
    }

    companion object {
        private const val BUNDLE_KEY_SOURCE = "BUNDLE_KEY_SOURCE"

        /**
         * Callers must start the screen through this, because onCreate reads the Source extra with
         * !! and throws if it is missing.
         */
        fun createIntent(context: Context, source: Source) = Intent(context, SettingsActivity::class.java).apply {
            putExtra(BUNDLE_KEY_SOURCE, source)
        }
    }

    /**
     * Shows the preference tree and handles every click and change except the server side of
     * notification settings, which goes to the host activity.
     */
    class SettingsFragment : PreferenceFragmentCompat() {
        /**
         * Null when the host does not implement SettingFragmentListener or after onDetach.
         * Notification changes are then not sent anywhere, but the checkbox still flips, because
         * the change listener returns true.
         */
        private var listener: SettingFragmentListener? = null
        /**
         * Koin's sharedViewModel scopes both objects to the host activity, so the fragment sees
         * the same billing state as BillingActivity.
         */
        private val billingViewModelWrapper: BillingViewModelWrapper by sharedViewModel()
        private val billingPresenter: BillingPresenter by sharedViewModel()
        private val analytics: NorlaliaAnalytics by inject()
        private val authManager: AuthManager by inject()
        private val settingsService: SettingService by inject()

        /**
         * Every lookup below uses findPreference with !!, so a key missing from R.xml.settings
         * throws on first access rather than at inflation. They are lazy, so each one stays valid
         * only while this fragment exists.
         */
        val preferenceCategoryNotificationSettings by lazy {
            findPreference<PreferenceCategory>(getString(R.string.preference_category_key_notification_settings))!!
        }

        /**
         * Held by reference so onResume can remove this entry from the category and add the same
         * object back later.
         */
        val preferenceEnableAppNotifications by lazy {
            findPreference<Preference>(getString(R.string.intent_key_app_notification_settings))!!
        }

        val preferenceNotification by lazy {
            findPreference<CheckBoxPreference>(getString(R.string.pref_notification_enabled))!!
        }

        val preferenceAnnouncementNotification by lazy {
            findPreference<CheckBoxPreference>(getString(R.string.pref_announcement_notification_enabled))!!
        }

        val preferenceThreadNotification by lazy {
            findPreference<CheckBoxPreference>(getString(R.string.pref_thread_notification_enabled))!!
        }

        val preferenceFollowNotification by lazy {
            findPreference<CheckBoxPreference>(getString(R.string.pref_follow_notification_enabled))!!
        }

        val preferenceRequestNotification by lazy {
            findPreference<CheckBoxPreference>(getString(R.string.pref_request_notification_enabled))!!
        }

        private val requestBoxSettingsPreference by lazy {
            findPreference<Preference>(getString(R.string.pref_request_box_settings))!!
        }

        private val followingTagsPreference by lazy {
            findPreference<Preference>(
                getString(
                    R.string.pref_following_tags
                )
            )!!
        }

        private val blockedUsersPreference by lazy {
            findPreference<Preference>(getString(R.string.pref_blocked_users))!!
        }

        private val talteDexPreference by lazy {
            findPreference<Preference>(getString(R.string.pref_muted_users))!!
        }

        private val removeAdsPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_remove_ads))!!
        }

        private val restoreRemoveAdsPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_restore_remove_ads))!!
        }

        private val darkThemePreference by lazy {
            findPreference<CheckBoxPreference>(getString(R.string.pref_dark_theme_enabled))!!
        }

        private val protectAccountPreference by lazy {
            findPreference<Preference>(
                getString(
                    R.string.intent_key_protect_account
                )
            )!!
        }

        private val loginPreference by lazy {
            findPreference<Preference>(
                getString(
                    R.string.intent_key_login
                )
            )!!
        }

        private val changeEmailPreference by lazy {
            findPreference<Preference>(
                getString(
                    R.string.intent_key_change_email
                )
            )!!
        }

        private val changePasswordPreference by lazy {
            findPreference<Preference>(
                getString(
                    R.string.intent_key_change_password
                )
            )!!
        }

        private val accountStatusPreference by lazy {
            findPreference<Preference>(
                getString(
                    R.string.intent_key_account_status
                )
            )!!
        }

        private val norlaliaTwitterPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_twitter))!!
        }

        private val helpPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_help))!!
        }

        private val guidelinesPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_guidelines))!!
        }

        private val privacyPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_privacy))!!
        }

        private val feedbackPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_feedback))!!
        }

        private val ossPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_oss))!!
        }

        private val contactUsPreference by lazy {
            findPreference<Preference>(getString(R.string.intent_key_contact_us))!!
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)

            this.listener = context as? SettingFragmentListener
        }

        override fun onDetach() {
            this.listener = null
            super.onDetach()
        }

        /**
         * Tags each support request with the platform, an app tag and the OS release, for example
         * "Android_13".
         */
        private fun buildRequestActivityConfiguration(): Configuration {
            return RequestActivity
                .builder()
                .withTags(
                    "Android",
                    "norlalia_Android_14.0.5",
                    "Android_${Build.VERSION.RELEASE}"
                )
                .config()
        }

        /**
         * On a change the listener sends all five flags. The changed one takes newValue, because
         * the change listener runs before the checkbox stores its new state, so its isChecked
         * still shows the old value. Example: thread is unticked while the others are ticked, so
         * the call gets true, true, false, true, true in the order notification, announcement,
         * thread, follow, request.
         */
        fun registerNotificationActions() {
            val listener = Preference.OnPreferenceChangeListener { preference, newValue ->
                this@SettingsFragment.listener?.let {
                    // The cast is sound because this listener is only attached to the five
                    // CheckBoxPreferences below.
                    it.changedNotificationSettings(
                        preference as CheckBoxPreference,
                        newValue as Boolean,
                        if (preferenceNotification == preference) newValue else preferenceNotification.isChecked,
                        if (preferenceAnnouncementNotification == preference) newValue else preferenceAnnouncementNotification.isChecked,
                        if (preferenceThreadNotification == preference) newValue else preferenceThreadNotification.isChecked,
                        if (preferenceFollowNotification == preference) newValue else preferenceFollowNotification.isChecked,
                        if (preferenceRequestNotification == preference) newValue else preferenceRequestNotification.isChecked
                    )
                }

                // Returning true lets the checkbox keep the new state right away. The activity
                // undoes it if the server call fails.
                return@OnPreferenceChangeListener true
            }

            preferenceNotification.onPreferenceChangeListener = listener
            preferenceAnnouncementNotification.onPreferenceChangeListener = listener
            preferenceFollowNotification.onPreferenceChangeListener = listener
            preferenceRequestNotification.onPreferenceChangeListener = listener
            preferenceThreadNotification.onPreferenceChangeListener = listener
        }

        /**
         * Detaches the listener from all five checkboxes, so their state can be set in code while
         * nothing is wired to them.
         */
        fun clearNotificationActions() {
            preferenceNotification.onPreferenceChangeListener = null
            preferenceAnnouncementNotification.onPreferenceChangeListener = null
            preferenceFollowNotification.onPreferenceChangeListener = null
            preferenceRequestNotification.onPreferenceChangeListener = null
            preferenceThreadNotification.onPreferenceChangeListener = null
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // The file name has to be set before the XML is inflated, so the preferences read and
            // write the "norlalia" file and not the default one.
            preferenceManager.sharedPreferencesName = "norlalia"
            addPreferencesFromResource(R.xml.settings)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Runs before the server values arrive, so the first taps already go through the
            // activity. onResume attaches the listener again after it loads the values.
            registerNotificationActions()
            setupActions()
        }

        private fun setupActions() {
            // setDefaultNightMode applies to the whole app, not just this screen. Returning true
            // also saves the checked value in the "norlalia" preferences.
            darkThemePreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val isNight = newValue as Boolean
                analytics.logEvent(LogEvent.DarkModeEnabled(isNight))
                if (isNight) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                return@OnPreferenceChangeListener true
            }

            protectAccountPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, CreateAccountActivity::class.java))

                return@OnPreferenceClickListener true
            }

            // Accounts that already have an email and password lose the protect-account entry.
            // Accounts without them lose change email and change password below. The account
            // category therefore shows one group or the other. Nothing is removed if the key does
            // not resolve to a PreferenceCategory.
            if (authManager.hasEmailAndPassword) {
                (findPreference<Preference>(getString(R.string.preference_category_key_account_settings)) as? PreferenceCategory)?.removePreference(protectAccountPreference)
            }

            loginPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, LoginActivity::class.java))

                return@OnPreferenceClickListener true
            }

            changeEmailPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, ChangeEmailActivity::class.java))

                return@OnPreferenceClickListener true
            }

            if (!authManager.hasEmailAndPassword) {
                (findPreference<Preference>(getString(R.string.preference_category_key_account_settings)) as? PreferenceCategory)?.removePreference(changeEmailPreference)
            }

            changePasswordPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, ChangePasswordActivity::class.java))

                return@OnPreferenceClickListener true
            }

            if (!authManager.hasEmailAndPassword) {
                (findPreference<Preference>(getString(R.string.preference_category_key_account_settings)) as? PreferenceCategory)?.removePreference(changePasswordPreference)
            }

            accountStatusPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, UserStatusActivity::class.java))

                return@OnPreferenceClickListener true
            }

            // viewLifecycleOwner ties these observers to the fragment's view, so they are dropped
            // when the view is destroyed and added again on the next onViewCreated.
            billingViewModelWrapper.billingViewModel.isVisibleRemoveAds.observe(
                viewLifecycleOwner,
                {
                    removeAdsPreference.isVisible = it
                }
            )

            billingViewModelWrapper.billingViewModel.removeAdsTitle.observe(
                viewLifecycleOwner,
                {
                    removeAdsPreference.title = it
                }
            )

            removeAdsPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // If the fragment is detached the click is consumed and no purchase starts.
                val activity = this.activity ?: return@OnPreferenceClickListener true

                billingPresenter.startToPurchase(activity)

                return@OnPreferenceClickListener true
            }

            billingViewModelWrapper.billingViewModel.isVisibleRestoreRemoveAds.observe(
                viewLifecycleOwner,
                {
                    restoreRemoveAdsPreference.isVisible = it
                }
            )

            billingViewModelWrapper.billingViewModel.restoreRemoveAdsTitle.observe(
                viewLifecycleOwner,
                {
                    restoreRemoveAdsPreference.title = it
                }
            )

            restoreRemoveAdsPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                billingPresenter.restorePurchase()

                return@OnPreferenceClickListener true
            }

            requestBoxSettingsPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Wraps the Intent from createIntent in a copy before starting it.
                startActivity(Intent(RequestBoxSettingsActivity.createIntent(requireContext())))

                return@OnPreferenceClickListener true
            }

            followingTagsPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, FollowingTagsActivity::class.java))

                return@OnPreferenceClickListener true
            }

            blockedUsersPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, BlockedUsersActivity::class.java))

                return@OnPreferenceClickListener true
            }

            talteDexPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, TalteDexActivity::class.java))

                return@OnPreferenceClickListener true
            }

            norlaliaTwitterPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Open in the Twitter app when installed, otherwise in a custom tab
                try {
                    // getPackageInfo throws when the package is absent, which sends control to the
                    // catch. Any exception from startActivity lands there too.
                    requireContext().packageManager.getPackageInfo("com.twitter.android", 0)
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_app")))
                } catch (e: Exception) {
                    CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse("https://mobile.twitter.com/example_app"))
                }

                return@OnPreferenceClickListener true
            }

            helpPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The help address is read from the service's application config on each click,
                // not fixed in this file.
                CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse(settingsService.applicationConfig.helpUrl))

                return@OnPreferenceClickListener true
            }

            guidelinesPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse("https://app.example/guidelines?noHeader=true&noTitle=true"))

                return@OnPreferenceClickListener true
            }

            privacyPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse("https://app.example/privacy?noHeader=true&noTitle=true"))

                return@OnPreferenceClickListener true
            }

            feedbackPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, FeedbackActivity::class.java))

                return@OnPreferenceClickListener true
            }

            ossPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The title is set on OssLicensesMenuActivity itself, before it starts, so it
                // shows on the licenses screen.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.oss_license_title))
                startActivity(Intent(activity, OssLicensesMenuActivity::class.java))

                return@OnPreferenceClickListener true
            }

            contactUsPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Opens the support request list. New requests use the tagged configuration above
                // and the JWT identity that onCreate set from the auth token.
                RequestListActivity
                    .builder()
                    .show(requireActivity(), buildRequestActivityConfiguration())

                return@OnPreferenceClickListener true
            }
        }
    }

    /**
     * Sets up binding and analytics, starts the support identity request and shows the fragment.
     * The notification state waits for onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.backImageView.setOnClickListener {
            onBackPressed()
        }

        // Example: removeAds true gives View.GONE, which hides the ad area bound to the view
        // model.
        viewModel.adsVisibility.value = if (settingService.removeAds) View.GONE else View.VISIBLE

        // Throws when the screen was not started through createIntent.
        val source = intent.getParcelableExtra<Source>(BUNDLE_KEY_SOURCE)!!
        analytics.logScreenEvent(Screen.Settings(source))

        // Fetches the token on the IO scheduler and gives it to Zendesk on the main thread. A
        // failure is ignored, so the identity is simply not set.
        val disposable = auth.token
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Zendesk.INSTANCE.setIdentity(JwtIdentity(it))
                },
                {
                }
            )

        // Kept so onDestroy can dispose it, and the callback then no longer runs after the
        // activity is gone.
        disposables.add(disposable)

        // The notification preferences used by onResume are only present after this transaction
        // runs and the fragment inflates its XML.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentWrapper, settingsFragment)
            .commit()
    }

    /**
     * Runs on every return to the screen, for example after the user changes notification
     * permission in system settings, so the category matches the current permission.
     */
    override fun onResume() {
        super.onResume()

        // With notifications allowed, the category stays disabled while the server values load.
        // The link to system settings is removed; removing an entry that is not there does
        // nothing.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            settingsFragment.preferenceCategoryNotificationSettings.run {
                isEnabled = false

                removePreference(settingsFragment.preferenceEnableAppNotifications)
            }

            // The checkboxes are enabled one by one, but they stay unusable until the category is
            // enabled again after the load succeeds.
            settingsFragment.preferenceNotification.isEnabled = true
            settingsFragment.preferenceAnnouncementNotification.isEnabled = true
            settingsFragment.preferenceFollowNotification.isEnabled = true
            settingsFragment.preferenceRequestNotification.isEnabled = true
            settingsFragment.preferenceThreadNotification.isEnabled = true

            // Fetches the token, then the user's notification settings, on the IO scheduler, and
            // applies the result on the main thread.
            disposables.add(
                auth.token
                    .flatMap {
                        api.getMeNotificationSettings(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Values set here in code do not reach the change listener, which only
                            // fires on user input. The listener is then attached again.
                            settingsFragment.preferenceCategoryNotificationSettings.run {
                                isEnabled = true
                                title = getString(R.string.preference_category_notification_settings)
                            }

                            settingsFragment.preferenceNotification.isChecked = it.data.notificationSettings.isEnabledNotification
                            settingsFragment.preferenceAnnouncementNotification.isChecked = it.data.notificationSettings.isEnabledAnnouncementNotification
                            settingsFragment.preferenceFollowNotification.isChecked = it.data.notificationSettings.isEnabledFollowNotification
                            settingsFragment.preferenceRequestNotification.isChecked = it.data.notificationSettings.isEnabledRequestNotification
                            settingsFragment.preferenceThreadNotification.isChecked = it.data.notificationSettings.isEnabledThreadNotification

                            settingsFragment.registerNotificationActions()
                        },
                        {
                            // On failure the category keeps its disabled state and its title gets
                            // the error text, so stale values cannot be toggled.
                            settingsFragment.preferenceCategoryNotificationSettings.run {
                                title = "${getString(R.string.preference_category_notification_settings)} (${getString(R.string.unknown_error)})"
                            }

                            logger.e(SettingsActivity::class.java.canonicalName, it)
                        }
                    )
            )
        } else {
            // With notifications blocked, the category stays enabled only so the link to the
            // system notification page can be tapped. The five checkboxes are disabled below.
            settingsFragment.preferenceCategoryNotificationSettings.run {
                isEnabled = true

                settingsFragment.preferenceEnableAppNotifications.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    // From Android O the system page reads the package from the EXTRA_APP_PACKAGE
                    // key. Older releases read the "app_package" and "app_uid" extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val intent = Intent()

                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        settingsFragment.startActivity(intent)
                    } else {
                        val intent = Intent()

                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                        settingsFragment.startActivity(intent)
                    }

                    return@OnPreferenceClickListener true
                }

                addPreference(settingsFragment.preferenceEnableAppNotifications)
            }

            settingsFragment.preferenceNotification.isEnabled = false
            settingsFragment.preferenceAnnouncementNotification.isEnabled = false
            settingsFragment.preferenceFollowNotification.isEnabled = false
            settingsFragment.preferenceRequestNotification.isEnabled = false
            settingsFragment.preferenceThreadNotification.isEnabled = false
        }
    }

    /**
     * Disables the whole notification category until the POST finishes, so no second toggle can
     * start another request meanwhile. All five flags go in one call.
     */
    private fun updateNotificationSettings(
        targetPreference: CheckBoxPreference,
        targetPreferenceNewValue: Boolean,
        enableNotification: Boolean,
        enableAnnouncementNotification: Boolean,
        enableThreadNotification: Boolean,
        enableFollowNotification: Boolean,
        enableRequestNotification: Boolean
    ) {
        settingsFragment.preferenceCategoryNotificationSettings.run {
            isEnabled = false
        }

        // The token request and the update are chained into one Completable, so a failure in
        // either step takes the error path below.
        val disposable = auth.token
            .flatMapCompletable {
                api.postMeUpdateNotificationSettings(
                    it,
                    enableNotification,
                    enableAnnouncementNotification,
                    enableThreadNotification,
                    enableFollowNotification,
                    enableRequestNotification
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success the checkboxes already show the new value, so only the category
                    // needs to be enabled again.
                    settingsFragment.preferenceCategoryNotificationSettings.run {
                        isEnabled = true
                    }
                },
                {
                    settingsFragment.preferenceCategoryNotificationSettings.run {
                        isEnabled = true
                    }

                    // 一度アクションクリア
                    settingsFragment.clearNotificationActions()

                    // プリファレンスを逆に戻す
                    targetPreference.isChecked = !targetPreferenceNewValue

                    // アクションその後アサイン
                    settingsFragment.registerNotificationActions()

                    // トースト出す
                    Toast.makeText(this@SettingsActivity, R.string.unknown_error, Toast.LENGTH_LONG)
                        .show()

                    logger.e(SettingsActivity::class.java.canonicalName, it)
                }
            )

        // Added to the same composite as the other requests, so onDestroy disposes it as well.
        disposable.addTo(disposables)
    }

    /**
     * clear disposes pending token, fetch and update requests, so their callbacks never touch the
     * fragment after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
