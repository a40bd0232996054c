/*
 * Attaches the palette download fragment to a bare FragmentActivity, with the API client aimed at
 * the local test server, and expects two rows. After idling and drawing the whole window so the
 * rows render, it confirms the first row's dialog. It checks that one palette was added, with
 * palletId 1 and the name Warm. Clicking that row again must open no new dialog and add nothing.
 */
package net.garvalor.norlalia.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.apis.clients.APIClient
import net.garvalor.norlalia.models.Pallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppKoin.waitUntil
import java.time.Duration

/** The palette download list: the server's official palettes are listed and drawn, a confirmed one is saved, a saved one is not offered again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadPalletFragmentTest {
    @get:org.junit.Rule val appServer = testsupport.AppServer()

    @Test
    fun confirmedPaletteIsSavedOnceAndNotOfferedAgain() {
        APIClient.getInstance().setupClient(appServer.server.baseUrl().removeSuffix("/"))
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = DownloadPalletFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.requireView().findViewById<ListView>(R.id.download_pallet_list)!!
            // The list is filled from the server's reply, so the test waits until an adapter is
            // set.
            waitUntil { list.adapter != null }
            assertEquals(2, list.adapter.count)
            // The rows draw their 16-colour swatches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val window = activity.window.decorView
            // Drawing the decor view into a bitmap of its own size runs every row's drawing code,
            // which native graphics mode makes real.
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            assertEquals(2, list.childCount)
            val before = Pallet.findAll().size

            shadowOf(list).performItemClick(0)
            val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before + 1, Pallet.findAll().size)
            assertEquals("Warm", Pallet.findAll().single { it.palletId == 1 }.name)

            shadowOf(list).performItemClick(0)
            // The latest dialog is still the earlier one, so clicking an already saved palette
            // opened no dialog.
            assertSame(dialog, ShadowAlertDialog.getLatestDialog())
            assertEquals(before + 1, Pallet.findAll().size)
        } finally {
            APIClient.getInstance().resetClient()
        }
    }
}
