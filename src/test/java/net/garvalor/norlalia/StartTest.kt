package net.garvalor.norlalia

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import app.settings.AppSettings
import java.io.File
import net.garvalor.norlalia.component.MyBottomNavigationView
import net.garvalor.norlalia.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppKoin
import testsupport.AppServer
import ui.dialog.RequestRateDialogFragment

/**
 * The start: the launcher's RoutingActivity opens RootActivity on the Home tab, at the first launch and the next. Also the README's
 * start command: it prints the screen shown and saves a picture. On a device without a store app, the rate request's button only closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule val appServer = AppServer()

    private fun shownTab(root: RootActivity): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return root.supportFragmentManager.findFragmentById(R.id.fragment_container)
    }

    @Test
    fun launcherOpensRootOnHome() {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        val next = shadowOf(routing).nextStartedActivity
        assertEquals(RootActivity::class.java.name, next.component!!.className)

        val root = Robolectric.buildActivity(RootActivity::class.java, next).setup().get()
        val home = shownTab(root)
        assertEquals("HomeFragment", home?.javaClass?.simpleName)
        println("Screen shown: ${root.javaClass.simpleName}, tab ${home?.javaClass?.simpleName}")
        saveScreen(root)

        // Each item of the bottom bar lies inside the window, below the tab's content, with room
        // for a finger (48dp square), shows its own shape with its tab's name whole under it, and
        // a click on it shows its tab.
        val bar = root.findViewById<MyBottomNavigationView>(R.id.bottom_navigation)!!.binding
        val items = listOf(bar.imageContainer4, bar.container, bar.imageContainer3, bar.imageContainer2, bar.imageContainer1)
        val icons = listOf(bar.image5, bar.image1, bar.image4, bar.image3, bar.image2)
        val words = listOf(R.string.palette, R.string.my_gallery, R.string.notifications, R.string.my_page, R.string.home)
        val window = Rect().also { root.window.decorView.getGlobalVisibleRect(it) }
        val content = Rect().also { root.findViewById<View>(R.id.fragment_container)!!.getGlobalVisibleRect(it) }
        val finger = 48 * root.resources.displayMetrics.density
        for ((i, item) in items.withIndex()) {
            val at = Rect().also { assertTrue(item.getGlobalVisibleRect(it)) }
            assertTrue("$at inside $window", window.contains(at) && at.top >= content.bottom)
            assertTrue("$at is finger-sized", at.width() >= finger && at.height() >= finger)
            val word = (item as ViewGroup).allViews.filterIsInstance<TextView>().single()
            val wordAt = Rect().also { assertTrue(word.getGlobalVisibleRect(it)) }
            val iconAt = Rect().also { assertTrue(icons[i].getGlobalVisibleRect(it)) }
            assertEquals(root.getString(words[i]), word.text.toString())
            assertTrue("$wordAt under $iconAt in $at", at.contains(wordAt) && at.contains(iconAt) && wordAt.top >= iconAt.bottom)
            assertTrue("'${word.text}' whole", word.layout.lineCount == 1 && word.layout.getEllipsisCount(0) == 0 &&
                word.layout.getLineWidth(0) <= word.width)
        }
        assertEquals(5, icons.map { it.drawable.constantState }.distinct().size)
        val tabs = items.map { it.performClick(); shownTab(root)?.javaClass?.simpleName }
        assertEquals(listOf("PaletteTabFragment", "DrawListFragment", "NotificationTabFragment", "MyPageFragment", "HomeFragment"), tabs)

        // A second launch, with the application config that the first one kept, opens root again.
        AppKoin.waitUntil { AppKoin.get<AppSettings>().applicationConfig != null }
        val again = shadowOf(Robolectric.buildActivity(RoutingActivity::class.java).setup().get()).nextStartedActivity
        assertEquals(RootActivity::class.java.name, again.component!!.className)
    }

    @Test
    fun rateRequestOnADeviceWithoutAStoreAppJustCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RequestRateDialogFragment().show(activity.supportFragmentManager, "RequestRateDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // No app on this device opens the market:// link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    private fun saveScreen(root: RootActivity) {
        val view = root.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
        println("Saved ${file.absolutePath}")
    }
}
