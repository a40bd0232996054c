package app.mirevia

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.data2.BitmapImportFactory
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.component.MyBottomNavigationView
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.clickable
import testsupport.composeRoot
import testsupport.find

/** The Gallery tab (MireViaContent): a canvas of its row is opened in the editor, renamed (an empty name refused), copied and deleted through its menu and dialogs, an animation of its row renamed; without an official event the unpaid user's upsell opens the purchase. */
@RunWith(RobolectricTestRunner::class)
class DrawListFragmentTest {
    @get:Rule val appServer = AppServer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    // The tab loads its lists and the server's theme in the background: wait for done with frames run, at most 30 s.
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
    }

    private fun tap(node: SemanticsNode?) { node!!.config[SemanticsActions.OnClick].action!!(); idle() }

    private fun onClick(n: SemanticsNode) = SemanticsActions.OnClick in n.config

    // The window's Compose views, the menus' popups among them.
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { g ->
        (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    // Taps the node that shows text in any window (a menu item).
    private fun click(text: String) {
        var node: SemanticsNode? = null
        until { node = windows().firstNotNullOfOrNull { w -> composeRoot(w)?.semanticsOwner?.rootSemanticsNode?.let { clickable(it, text) } }; node != null }
        tap(node)
    }

    // Scrolls the gallery page to its item at index; gives the clickable nodes around the drawing titled title: its picture, its menu button.
    private fun drawing(window: View, index: Int, title: String): Pair<SemanticsNode, SemanticsNode> {
        var found: Pair<SemanticsNode?, SemanticsNode?>? = null
        until {
            val page = composeRoot(window)?.semanticsOwner?.rootSemanticsNode
            page?.let { find(it) { n -> SemanticsActions.ScrollToIndex in n.config } }?.let { it.config[SemanticsActions.ScrollToIndex].action!!(index) }
            val text = page?.let { find(it) { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == title } } }
            found = text?.parent?.children?.let { row -> val i = row.indexOfFirst { it.id == text.id }; row.take(i).lastOrNull(::onClick) to row.drop(i).firstOrNull(::onClick) }
            found?.first != null && found?.second != null
        }
        return found!!.first!! to found!!.second!!
    }

    // A drawing of type titled title, and the gallery tab shown in an activity.
    private fun gallery(type: DrawType, title: String): Triple<AppCompatActivity, DrawListFragment, Draw> {
        ShadowChoreographer.setPaused(true)
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(type.value)).create(picture, "${Color.RED}", 0, title, 0).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DrawListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return Triple(activity, fragment, draw)
    }

    // Renames the drawing titled title, in the page's item at index, to text through its menu and dialog.
    private fun rename(window: View, index: Int, title: String, text: String) {
        tap(drawing(window, index, title).second)
        click(window.context.getString(R.string.rename_title))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun canvasIsOpenedRenamedCopiedAndDeletedFromItsRow() {
        val (activity, fragment, draw) = gallery(DrawType.CANVAS, "sky")
        val window = activity.window.decorView
        tap(drawing(window, 3, "sky").first)
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(DrawActivity::class.java.name, draw), listOf(open.component!!.className, open.getSerializableExtra("DRAW")))

        rename(window, 3, "sky", "")
        val toast = fragment.requireView().rootView.findViewById<TextView>(R.id.text_view)
        assertEquals(activity.getString(R.string.title_error_length_zero), toast?.text?.toString())
        rename(window, 3, "sky", "sea")
        assertEquals("sea", AppKoin.get<CanvasDao>().findById(draw.id)!!.canvas.title)

        tap(drawing(window, 3, "sea").second)
        click(activity.getString(R.string.copy))
        // The list is loaded again with the copy in it (drawing waits until the row shows it).
        drawing(window, 3, activity.getString(R.string.copy_file_name, "sea"))
        assertEquals(2, fragment.presenter.viewModel.drafts.value.size)

        tap(drawing(window, 3, "sea").second)
        click(activity.getString(R.string.delete))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { fragment.presenter.viewModel.drafts.value.none { it.id == draw.id } }
        assertEquals(null, AppKoin.get<CanvasDao>().findById(draw.id))
    }

    // RenameDrawHandler finds the animation among the animations and opens the animation's rename dialog.
    @Test
    fun animationIsRenamedFromItsRow() {
        val (activity, _, draw) = gallery(DrawType.ANIMATION, "run")
        rename(activity.window.decorView, 4, "run", "walk")
        assertEquals("walk", AppKoin.get<AnimationDao>().findById(draw.id)!!.animation.title)
    }

    @Test
    fun withoutAnEventTheUnpaidUserSeesTheUpsellThatOpensThePurchase() {
        ShadowChoreographer.setPaused(true)
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        root.findViewById<MyBottomNavigationView>(R.id.bottom_navigation)!!.binding.container.performClick()
        idle()
        val state = (root.supportFragmentManager.findFragmentById(R.id.fragment_container) as DrawListFragment).presenter.viewModel
        until { state.contentState.value != MireViaState.Loading }
        // What NetaLoadedHandler sets when no official event runs and the user isn't ad-free.
        state.contentState.value = MireViaState.NotHeld(isVisibleAds = true)
        click(root.getString(R.string.remove_ads))
        until { root.supportFragmentManager.findFragmentByTag("PremiumPurchaseDialogFragment") != null }
        assertEquals(true, root.supportFragmentManager.findFragmentByTag("PremiumPurchaseDialogFragment") != null)
    }
}
