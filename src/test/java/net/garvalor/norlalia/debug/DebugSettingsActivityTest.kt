/*
 * Seeds shared preferences with a local endpoint, registers a SettingService over the app context
 * and an OkHttpClient with Koin, and opens the debug settings screen. It checks that the
 * current-endpoint entry shows the seeded value and opens the settings screen from its debug
 * entry. It then clicks the staging entry and expects the staging address both under
 * current_end_point in preferences and in the entry's summary.
 */
package net.garvalor.norlalia.debug

import android.content.Context
import androidx.preference.Preference
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import net.garvalor.norlalia.service.SettingServiceImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The debug screen's endpoint switch stores the chosen endpoint where the app reads it; its settings entry opens the settings screen. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun stagingEndPointIsStored() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("norlalia", Context.MODE_PRIVATE).edit()
            .putString("current_end_point", "http://127.0.0.1:1/").commit()
        val needs = module {
            single<SettingService> { SettingServiceImpl(app) }
            single { OkHttpClient() }
        }
        // Koin is started when no global context exists; otherwise the modules are added to the
        // running one, since starting Koin a second time throws.
        if (GlobalContext.getOrNull() == null) startKoin { modules(needs) } else loadKoinModules(needs)

        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentWrapper)
            as DebugSettingsActivity.DebugSettingsFragment
        val current = fragment.findPreference<Preference>(activity.getString(R.string.current_end_point))!!
        assertEquals("http://127.0.0.1:1/", current.summary)
        // Its settings entry opens the settings screen with the source that screen requires.
        fragment.findPreference<Preference>(activity.getString(R.string.debug_start_settings_activity))!!.performClick()
        // Setting up SettingsActivity from the started intent fails the test if that intent lacks
        // what the screen needs when it is created.
        Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup()

        fragment.findPreference<Preference>(activity.getString(R.string.debug_use_staging_end_point))!!.performClick()

        assertEquals("https://dev-api.service.example",
            app.getSharedPreferences("norlalia", Context.MODE_PRIVATE).getString("current_end_point", null))
        assertEquals("https://dev-api.service.example", current.summary)
    }
}
