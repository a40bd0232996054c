/*
 * Settings screen: the activity hosts a preference fragment and links billing state to the
 * remove-ads entry. onCreate commits the fragment, subscribes to the billing title and purchase
 * streams, then sets up and attaches the billing presenter, and onDestroy clears those
 * subscriptions. The fragment loads the preference XML, then attaches handlers that open other
 * screens, start a purchase, change cursor speed or open web pages. The activity's subscriptions
 * and the fragment both look up the remove-ads entry by the same key, so that key must exist in
 * the XML.
 */
package net.garvalor.norlalia.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import android.support.customtabs.CustomTabsIntent
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.billing.BillingActivity
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.feedback.FeedbackActivity
import net.garvalor.norlalia.license.LicenseActivity
import net.garvalor.norlalia.likedWorks.LikedWorksActivity
import net.garvalor.norlalia.login.LoginActivity
import net.garvalor.norlalia.tutorial.TutorialActivity
import net.garvalor.norlalia.util.AnalyticsUtils
import net.garvalor.norlalia.view.SeekBarPreference

class SettingsActivity : BillingActivity() {
    /**
     * Collects the two billing subscriptions made in onCreate, and onDestroy clears them.
     */
    private val disposable = CompositeDisposable()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setupActionBar(getString(R.string.actionbar_title_settings))

        // The fragment is put into the wrapper with replace rather than add, so the wrapper holds
        // at most one fragment.
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentWrapper, settingsFragment)
        transaction.commit()

        // Each title emitted by billing becomes the remove-ads entry's title.
        disposable.add(billingViewModel.title.subscribe({string ->
            val preference = settingsFragment.findPreference(getString(R.string.intent_key_remove_ads))
            preference.setTitle(string)
        }))

        // Once purchased, the entry gets the restore text as a prefix. A click then restores the
        // purchase instead of starting one, because this listener replaces the one from
        // setupActions.
        disposable.add(billingViewModel.purchased.subscribe({purchased ->
            if (purchased) {
                //復元ボタンを有効にする
                val preference = settingsFragment.findPreference(getString(R.string.intent_key_remove_ads))
                preference.setTitle(""+getString(R.string.restore_purchased_data) + " " + preference.title)
                preference.setOnPreferenceClickListener { billingPresenter.restorePurchase(); true }
            }
        }))

        // The activity acts as both view and navigator for the billing presenter, and setup must
        // come before onAttach.
        billingPresenter.setup(this, this, billingViewModel)
        billingPresenter.onAttach()
    }

    public override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * One fragment per activity instance, shared by the transaction, the subscriptions and the
     * preference lookups.
     */
    val settingsFragment = SettingsFragment()

    class SettingsFragment : PreferenceFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Values are stored in the shared preferences file named "norlalia" rather than the
            // default one.
            preferenceManager.sharedPreferencesName = "norlalia"
            addPreferencesFromResource(R.xml.settings)

            // Casts the host to SettingsActivity, and the !! throws if it has no support action
            // bar.
            val actionBar = (activity as SettingsActivity).supportActionBar!!
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()

            setupActions()
        }

        private fun setupActions() {
            // Max 12 lets the setting run from 0 to 12. The bar starts at the stored setting
            // value, not the computed speed.
            val cursorPreference = findPreference(getString(R.string.pref_cursor_speed)) as SeekBarPreference

            cursorPreference.setMax(12)
            cursorPreference.setProgress(NorlaLiaPreferences.cursorSpeedSettingValue)

            // Shows the derived multiplier to one decimal, so a speed of 2.0 appears as "2.0x".
            val text = String.format("%.1fx", NorlaLiaPreferences.caluculateCursorSpeed(NorlaLiaPreferences.cursorSpeedSettingValue))
            cursorPreference.summary = text

            // Called on each change with the new setting as an Int. It logs the derived speed and
            // refreshes the summary, and returning true lets the new value be saved.
            cursorPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, `object` ->
                val value = `object` as Int

                val speed = NorlaLiaPreferences.caluculateCursorSpeed(value)

                AnalyticsUtils.logSettingsChangeCursorSpeedEvent(speed)

                val text = String.format("%.1fx", speed)
                cursorPreference.setSummary(text)
                true
            }

            var pref = findPreference(getString(R.string.intent_key_account_settings))
            pref.setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                val intent1 = Intent(activity, LoginActivity::class.java)
                startActivity(intent1)
                true
            })

            // Starts a purchase through the activity's billing presenter. After a purchase, the
            // activity's subscription swaps this listener for restore.
            pref = findPreference(getString(R.string.intent_key_remove_ads))
            pref.setOnPreferenceClickListener { (activity as SettingsActivity).billingPresenter.startToPurchase();  true }

            pref = findPreference(getString(R.string.intent_key_liked_works))
            // Shown only when the user id is positive; otherwise the entry is removed from the
            // screen.
            if (AuthManager.userId > 0) {
                pref.setOnPreferenceClickListener { startActivity(LikedWorksActivity.createIntent(activity, AuthManager.userId)); true }
            } else {
                preferenceScreen.removePreference(pref)
            }

            pref = findPreference(getString(R.string.intent_key_twitter))
            pref.setOnPreferenceClickListener {
                // getPackageInfo throws if the app with that package is missing, and the catch
                // then opens the mobile web page in a custom tab.
                try {
                    activity.packageManager.getPackageInfo("com.twitter.android", 0)
                    val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_account"))
                    startActivity(intent1)
                } catch (e: Exception) {
                    // 自前のブラウザーで開く
                    CustomTabsIntent.Builder()
                            .build()
                            .launchUrl(activity, Uri.parse("https://mobile.twitter.com/sample_account"))
                }

                true
            }

            pref = findPreference(getString(R.string.intent_key_tutorial))
            pref.setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                val intent1 = Intent(activity, TutorialActivity::class.java)
                startActivity(intent1)
                true
            })


            // The privacy page always opens in a custom tab, with no app check.
            pref = findPreference(getString(R.string.intent_key_privacy))
            pref.setOnPreferenceClickListener {
                // 自前のブラウザーで開く
                CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(activity, Uri.parse("https://app-maker.example/privacy"))

                true
            }

            pref = findPreference(getString(R.string.intent_key_feedback))
            pref.setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                val intent1 = Intent(activity, FeedbackActivity::class.java)
                startActivity(intent1)
                true
            })

            pref = findPreference(getString(R.string.intent_key_oss))
            pref.setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                val intent1 = Intent(activity, LicenseActivity::class.java)
                startActivity(intent1)
                true
            })

            // Opens the game's store listing through the market scheme.
            pref = findPreference(getString(R.string.intent_key_game))
            pref.setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                val store = Intent(Intent.ACTION_VIEW)
                store.setData(Uri.parse("market://details?id=net.garvalor.dotpictgames"))
                startActivity(store)
                true
            })
        }
    }

    companion object {

        /**
         * JvmStatic exposes createIntent as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }
}
