package app.data2

import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.PaletteDao
import net.garvalor.norlalia.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** The start stores the server's official palettes in the local database once (RootActivity, PaletteSyncFactory). */
@RunWith(RobolectricTestRunner::class)
class OfficialPalettesTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun startStoresTheOfficialPalettesOnce() {
        val settings = AppKoin.get<AppSettings>()
        Robolectric.buildActivity(RootActivity::class.java).setup()
        AppKoin.waitUntil { settings.hasDownloadedOfficialPalettes() }
        val dao = AppKoin.get<PaletteDao>()
        // The server has two official palettes (and one of a user, which stays out).
        assertEquals(setOf("Warm", "Cool"), dao.findAll().map { it.title }.toSet())
        assertEquals(true, dao.findAll().all { it.isDownloaded && it.image.isNotEmpty() })

    }
}
