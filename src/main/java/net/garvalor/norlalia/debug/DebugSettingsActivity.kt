/*
 * A debug screen that hosts a preference fragment, whose entries run developer actions when
 * clicked. The fragment inflates its entries from the "norlalia" preferences file. It then
 * connects click handlers that insert generated test canvases through CanvasDao, switch the API
 * endpoint stored in SettingService, re-login through Firebase and AuthManager, open the tester
 * opt-in page, or launch RootActivity and SettingsActivity. The endpoint handlers write
 * settingService.currentEndPoint before rebuilding api and calling resetKoinForDebug, so both
 * steps run after the new value is stored.
 */
package net.garvalor.norlalia.debug

import analytics.NorlaliaSource
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import net.garvalor.norlalia.activities.BaseActivity
import net.garvalor.norlalia.NorlaliaApplication
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.api.NorlaliaApiFactory
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.root.RootActivity
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject

/**
 * Callers should get the launching intent from createIntent in the companion object.
 */
class DebugSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings)

        setupActionBar("Debug settings")

        // Using replace means each onCreate swaps out whatever fragment is in fragmentWrapper, so
        // recreating the activity does not stack a second debug fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentWrapper, DebugSettingsFragment())
            .commit()
    }

    class DebugSettingsFragment : PreferenceFragmentCompat() {
        /**
         * These are resolved lazily by Koin on first access, so nothing is fetched until
         * onCreatePreferences reads them.
         */
        internal val settingService: SettingService by inject()
        private val okHttpClient: OkHttpClient by inject()
        private val authManager: AuthManager by inject()
        private val canvasDao: CanvasDao by inject()

        /**
         * This is first assigned after the preferences are inflated, and each endpoint handler
         * assigns it again with a new build.
         */
        private lateinit var api: NorlaliaApi

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            preferenceManager.apply {
                // This must be set before addPreferencesFromResource so the inflated preferences
                // read and write the "norlalia" file rather than the default preferences file.
                sharedPreferencesName = "norlalia"
            }
            addPreferencesFromResource(R.xml.debug_settings)
            api = NorlaliaApiFactory.build(okHttpClient, settingService)

            val currentEndPointPreference =
                findPreference<Preference>(getString(R.string.current_end_point))
            // findPreference returns null when a key is absent from debug_settings, so each
            // handler below uses safe calls and is silently skipped if its entry is missing.
            currentEndPointPreference?.summary = settingService.currentEndPoint
            val createSomeCanvasesPreference =
                findPreference<Preference>(getString(R.string.debug_create_some_canvases))
            val useProductionEndPointPreference = findPreference<Preference>(getString(R.string.debug_use_production_end_point))
            val useStagingEndPointPreference = findPreference<Preference>(getString(R.string.debug_use_staging_end_point))
            val reloginWithNorlaliaPreference = findPreference<Preference>(getString(R.string.debug_relogin_with_norlalia))
            val reloginWithChocomelonPreference = findPreference<Preference>(getString(R.string.debug_relogin_with_chocomelon))

            // Inserts random square test canvases drawn with the default palette
            createSomeCanvasesPreference?.setOnPreferenceClickListener {
                // Each canvas is square, so the side picked here sets both width and height.
                val sizes = listOf(24, 32, 48)
                // There are 16 palette entries, and each pixel gets one at random, with repeats
                // allowed.
                val colors = intArrayOf(
                    Color.parseColor("#000000"),
                    Color.parseColor("#7e7e7e"),
                    Color.parseColor("#c0c0c0"),
                    Color.parseColor("#692f36"),
                    Color.parseColor("#ff2e35"),
                    Color.parseColor("#ff931f"),
                    Color.parseColor("#1bb749"),
                    Color.parseColor("#c6e61f"),
                    Color.parseColor("#fff200"),
                    Color.parseColor("#494fa8"),
                    Color.parseColor("#01a8ff"),
                    Color.parseColor("#5be1ff"),
                    Color.parseColor("#b06890"),
                    Color.parseColor("#ffa0a8"),
                    Color.parseColor("#ffe8d8"),
                    Color.parseColor("#ffffff"),
                )
                // The range 1 until 50 runs for i = 1..49, so each click inserts 49 canvases.
                for (i in 1 until 50) {
                    val size = sizes.random()
                    // For a side of 32, the nested loops below set 32 × 32 = 1024 pixels.
                    val colorMap = ColorMap.create(size, size)
                    for (x in 0 until size) {
                        for (y in 0 until size) {
                            colorMap.setColor(x, y, colors.random())
                        }
                    }
                    val canvas = Canvas().apply {
                        title = getString(R.string.default_canvas_title)
                        width = size
                        height = size
                        // The same palette as signed ARGB ints
                        this.colors =
                            "-16777216,-8487298,-4144960,-9883850,-53707,-27873," +
                                "-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1"
                        pixelData = colorMap.createStringPixelData()
                        // updatedAt reuses the same Date instance, so a new canvas has equal
                        // creation and update times.
                        createdAt = Calendar.getInstance().time
                        updatedAt = createdAt
                    }
                    // Each canvas is inserted with its own call inside the click handler, giving
                    // 49 calls per click.
                    canvasDao.insertAllCanvas(canvas)
                }
                // Returning true marks the click as handled.
                return@setOnPreferenceClickListener true
            }

            // The summary, the stored endpoint, the rebuilt api and the Koin reset are updated in
            // that order.
            useProductionEndPointPreference?.setOnPreferenceClickListener {
                currentEndPointPreference?.summary = "https://api.service.example"
                settingService.currentEndPoint = "https://api.service.example"
                api = NorlaliaApiFactory.build(okHttpClient, settingService)
                (requireContext().applicationContext as NorlaliaApplication).resetKoinForDebug()
                return@setOnPreferenceClickListener true
            }

            // This mirrors the production handler with the other endpoint.
            useStagingEndPointPreference?.setOnPreferenceClickListener {
                currentEndPointPreference?.summary = "https://dev-api.service.example"
                settingService.currentEndPoint = "https://dev-api.service.example"
                api = NorlaliaApiFactory.build(okHttpClient, settingService)
                (requireContext().applicationContext as NorlaliaApplication).resetKoinForDebug()
                return@setOnPreferenceClickListener true
            }

            // The pending Firebase sign-in task is passed to authManager.reLogin, which reports
            // back through the three callback methods below.
            reloginWithNorlaliaPreference?.setOnPreferenceClickListener {
                val mail = ""
                val pass = ""

                val firebaseAuth = FirebaseAuth.getInstance()
                firebaseAuth.signInWithEmailAndPassword(mail, pass).also { task ->
                    authManager.reLogin(task, object : AuthManager.LoginCallback {
                        // Credentials are saved to settingService only once a Firebase token has
                        // been obtained, not before the sign-in attempt.
                        override fun successGetFirebaseToken(token: String) {
                            settingService.mailAddress = mail
                            settingService.password = pass
                        }

                        override fun successNorlaliaLogin(token: String) {
                            Toast.makeText(
                                activity,
                                getString(R.string.succeeded_to_login),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }

                        // The successGetFirebaseToken flag is ignored here, and only the message
                        // is shown.
                        override fun error(message: String, successGetFirebaseToken: Boolean) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                return@setOnPreferenceClickListener true
            }

            // This follows the same sign-in and callback flow as the handler above, with its own
            // mail and pass values.
            reloginWithChocomelonPreference?.setOnPreferenceClickListener {
                val mail = ""
                val pass = ""

                val firebaseAuth = FirebaseAuth.getInstance()
                firebaseAuth.signInWithEmailAndPassword(mail, pass).also { task ->
                    authManager.reLogin(task, object : AuthManager.LoginCallback {
                        override fun successGetFirebaseToken(token: String) {
                            settingService.mailAddress = mail
                            settingService.password = pass
                        }

                        override fun successNorlaliaLogin(token: String) {
                            Toast.makeText(
                                activity,
                                getString(R.string.succeeded_to_login),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }

                        override fun error(message: String, successGetFirebaseToken: Boolean) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                return@setOnPreferenceClickListener true
            }

            val optInPreference = findPreference<Preference>(getString(R.string.debug_optin_url))
            optInPreference?.setOnPreferenceClickListener {
                val url = "https://play.google.com/apps/testing/net.garvalor.norlalia"
                // An ACTION_VIEW intent with no component set hands the page to whichever app the
                // system resolves for that URI.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                return@setOnPreferenceClickListener true
            }

            val initialActivityPreference =
                findPreference<Preference>(getString(R.string.debug_start_initial_activity))
            initialActivityPreference?.setOnPreferenceClickListener {
                // This activity is not finished, so going back from RootActivity returns to this
                // screen.
                startActivity(Intent(requireActivity(), RootActivity::class.java))
                return@setOnPreferenceClickListener true
            }

            val settingsActivityPreference =
                findPreference<Preference>(getString(R.string.debug_start_settings_activity))
            settingsActivityPreference?.setOnPreferenceClickListener {
                // The intent is built by SettingsActivity's own createIntent, which receives a
                // NorlaliaSource.
                startActivity(SettingsActivity.createIntent(requireActivity(), NorlaliaSource(null, 55)))
                return@setOnPreferenceClickListener true
            }
        }
    }

    companion object {
        /**
         * This only names the target class, so no extras are needed to open the screen.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, DebugSettingsActivity::class.java)
    }
}
