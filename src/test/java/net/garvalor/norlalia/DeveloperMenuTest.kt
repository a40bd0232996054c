/*
 * Writes an application config with the developer-menu flag on, then launches RoutingActivity and
 * reads which activity it started. The config goes through the AppSettings from Koin before the
 * activity is built, so it is in place during setup. The assertion compares class names, and a
 * missing component yields null and fails.
 */
package net.garvalor.norlalia

import app.settings.AppSettings
import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig
import net.garvalor.norlalia.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/**
 * The application config's developer-menu flag sends the launcher to DebugActivity instead of the
 * main screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun developerMenuFlagOpensDebugActivity() {
        GlobalContext.get().get<AppSettings>().applicationConfig =
            NorlaliaApplicationConfig(_isVisibleDeveloperMenu = true)

        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        assertEquals(DebugActivity::class.java.name, shadowOf(routing).nextStartedActivity.component?.className)
    }
}
