/*
 * Robolectric tests that host a list fragment in a bare AppCompatActivity and seed one drawing
 * through the BitmapImportFactory that Koin holds under the draw type's name. Each test waits
 * until the fragment's MyDrawAdapter lists that drawing, then calls the adapter's click listeners
 * directly and checks what starts or shows. The save-as-image tests follow two permission paths.
 * In one, SDK_INT is left alone and the size dialog shows at once. In the other, SDK_INT is forced
 * to P, so a storage request comes first and the dialog only follows a granted result.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data2.BitmapImportFactory
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawAdapter
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import net.garvalor.norlalia.ui.draw.listcommon.NewDrawViewHolder
import net.garvalor.norlalia.ui.draw.listcommon.NewDrawViewModel
import net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppKoin
import testsupport.KoinReset

/** The ui generation's list pages (MireViaFragment on MireViaPresenter, MyAnimationsFragment on MyAnimationsPresenter) show their "new draw" cell and list my drawing; tapping it opens the editor. */
@RunWith(RobolectricTestRunner::class)
class MireViaFragmentTest {
    /**
     * Rule run around each test. The test bodies read BitmapImportFactory from GlobalContext,
     * which needs a Koin context that is already started.
     */
    @get:Rule val koinReset = KoinReset()

    /**
     * The canvas list fragment, seeded with a canvas titled "sky".
     */
    @Test
    fun listsMyCanvasAndOpensIt() = listsAndOpens(MireViaFragment.createInstance(), DrawType.CANVAS, "sky")

    /**
     * The animation list fragment, seeded with an animation titled "walk".
     */
    @Test
    fun listsMyAnimationAndOpensIt() = listsAndOpens(MyAnimationsFragment.createInstance(), DrawType.ANIMATION, "walk")

    /**
     * The activity is paused and resumed between picking a size and the export's result, and the
     * success text must still appear in the window.
     */
    @Test
    fun saveStartedBeforeTheScreenResumesStillReportsSaved() {
        // A 4 by 3 all-red bitmap is enough of a picture for the factory. blockingGet() waits
        // until the drawing is stored, so it exists before the fragment is added.
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()
        // Granted beforehand, so any permission check on the save path finds it granted and no
        // request comes before the size list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // commitNow attaches the fragment synchronously, so its RecyclerView can be looked up on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MireViaFragment.createInstance()).commitNow()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as MyDrawAdapter
        // The list fills in later, so the test polls until a MyDrawViewModel with the seeded id
        // appears. Here it matches by id, not by title.
        AppKoin.waitUntil { adapter.viewModels.any { it is MyDrawViewModel && it.id == draw.id } }
        // The listener is nullable, and !! fails the test if the fragment never set it.
        adapter.menuItemSaveAsImageClickListener!!(draw.id)
        // Picks the first entry of the latest dialog, which is the size list that the other tests
        // check for.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The screen resumes (as when an interstitial closes) before the export has reported back.
        controller.pause().resume()
        val saved = activity.getString(R.string.save_success)
        // Scans every view under the decor for a TextView holding the success string. It is kept
        // as a lambda so the same search serves both the wait and the final assert.
        val shown = { activity.window.decorView.allViews.any { (it as? TextView)?.text?.toString() == saved } }
        AppKoin.waitUntil(shown)
        // Repeats the check after the wait returns, so the outcome is decided by an assert.
        assertTrue(shown())
    }

    @Test
    fun myAnimationSaveAsImageWithoutTheOldStoragePermissionOffersTheSizes() {
        // From API 30 the storage permission is never granted (the manifest asks for it up to API 29), and the export needs none.
        val (controller, adapter, id) = myAnimationsPage()
        // No permission is granted here and SDK_INT is not forced.
        adapter.menuItemSaveAsImageClickListener!!(id)
        // Runs the work posted to the main looper, so the dialog has been shown before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // "?.isShowing == true" counts a missing dialog as a failure.
        assertTrue("the size list shows", ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        controller.pause().stop().destroy()
    }

    @Test
    fun myAnimationSaveAsImageGoesOnOnceTheStoragePermissionIsGranted() {
        // Kept so the finally block can restore it. SDK_INT is a static field, so a changed value
        // would stay in effect for later tests in the same process.
        val sdk = Build.VERSION.SDK_INT
        // P (API 28) is below the API 29 cutoff noted in the test above, so the storage permission
        // is requested on this path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            val (controller, adapter, id) = myAnimationsPage()
            val activity = controller.get()
            adapter.menuItemSaveAsImageClickListener!!(id)
            shadowOf(Looper.getMainLooper()).idle()
            // The shadow records the activity's latest requestPermissions call. !! fails the test
            // if no request was made.
            val request = shadowOf(activity).lastRequestedPermission!!
            assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
            // No dialog yet, because the size list waits for the permission result.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
            // The user grants it in the system dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Delivers the result to the activity as the system would. It uses the recorded
            // request code, so the result matches the caller's own request.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("the size list shows", ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
            controller.pause().stop().destroy()
        } finally {
            // Restored even when an assert above fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /** My animations page with one animation of mine listed: its activity, the list's adapter and the animation's id. */
    private fun myAnimationsPage(): Triple<ActivityController<AppCompatActivity>, MyDrawAdapter, Int> {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Same seeding as the canvas tests, but with the animation factory and the title "walk".
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.ANIMATION.value)).create(picture, "${Color.RED}", 0, "walk", 0).blockingGet()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MyAnimationsFragment.createInstance()).commitNow()
        val adapter = controller.get().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as MyDrawAdapter
        // Waits by id, which is then returned so callers can hand it to the adapter's listeners.
        AppKoin.waitUntil { adapter.viewModels.any { it is MyDrawViewModel && it.id == draw.id } }
        return Triple(controller, adapter, draw.id)
    }

    /**
     * Seeds one drawing of the given type and title, then shows the fragment. It checks that the
     * drawing is listed, that the "new draw" cell is laid out and labelled, and that tapping the
     * drawing starts DrawActivity.
     */
    private fun listsAndOpens(fragment: Fragment, type: DrawType, title: String) {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(type.value)).create(picture, "${Color.RED}", 0, title, 0).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as MyDrawAdapter
        var item: MyDrawViewModel? = null
        // The lambda stores the match in item as a side effect, so the model is kept once the wait
        // ends. This wait matches by title, and the next line checks the id.
        AppKoin.waitUntil { item = adapter.viewModels.filterIsInstance<MyDrawViewModel>().firstOrNull { it.title.value == title }; item != null }
        assertEquals(draw.id, item!!.id)
        // The "new draw" cell shows: its tap area has room for a finger and holds a placeholder with its word.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // indexOfFirst gives -1 when no NewDrawViewModel exists. findViewHolderForAdapterPosition
        // then gives null, and the cast throws.
        val cell = (list.findViewHolderForAdapterPosition(adapter.viewModels.indexOfFirst { it is NewDrawViewModel }) as NewDrawViewHolder)
            .binding.newDrawTextContainer
        // getGlobalVisibleRect returns false when no part of the view is on screen, so a hidden
        // cell fails here. Otherwise it fills at.
        val at = Rect().also { assertTrue(cell.getGlobalVisibleRect(it)) }
        // 48 dp converted to pixels. At density 1.0 the smaller side must be at least 48 px, and
        // at density 2.0 at least 96 px.
        assertTrue("$at", minOf(at.width(), at.height()) >= 48 * activity.resources.displayMetrics.density)
        // single() requires exactly one TextView inside the cell.
        val word = cell.allViews.filterIsInstance<TextView>().single()
        assertEquals(activity.getString(R.string.create_new), word.text.toString())
        // The placeholder counts only if some ImageView in the cell has a drawable set.
        assertTrue(word.getGlobalVisibleRect(Rect()) && cell.allViews.any { it is ImageView && it.drawable != null })
        adapter.drawItemClickListener!!(draw.id)
        // Polls with peek, which leaves the intent queued for nextStartedActivity on the next
        // line.
        AppKoin.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
