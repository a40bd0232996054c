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
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.component.MyBottomNavigationView
import net.garvalor.norlalia.service.localdata.AnimationDao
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
import testsupport.composeRoot
import testsupport.find

/** The Gallery tab's animation row: open in the editor, rename (an empty name refused) and delete through its dialogs; the unpaid user's upsell opens the purchase. */
@RunWith(RobolectricTestRunner::class)
class DrawListFragmentTest {
    @get:Rule val appServer = AppServer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    // The tab loads its lists and the server's theme in the background: wait for done with frames run, at most 30 s.
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
    }

    // Scrolls the gallery page to its item at index and clicks the node that shows text (or is described by it).
    private fun click(window: View, index: Int, text: String) {
        var node: SemanticsNode? = null
        until {
            val page = composeRoot(window)?.semanticsOwner?.rootSemanticsNode
            page?.let { find(it) { n -> SemanticsActions.ScrollToIndex in n.config } }?.let { it.config[SemanticsActions.ScrollToIndex].action!!(index) }
            node = page?.let { find(it) { n -> SemanticsActions.OnClick in n.config &&
                (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } + n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }).contains(text) } }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun animationIsOpenedRenamedAndDeletedFromItsRow() {
        ShadowChoreographer.setPaused(true)
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.ANIMATION.value)).create(picture, "${Color.RED}", 0, "run", 0).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DrawListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val window = activity.window.decorView
        click(window, 3, "run")
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(DrawActivity::class.java.name, draw), listOf(open.component!!.className, open.getSerializableExtra("DRAW")))

        fun rename(text: String) {
            click(window, 3, activity.getString(R.string.rename))
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            (shadowOf(dialog).view as EditText).setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        rename("")
        val toast = fragment.requireView().rootView.findViewById<TextView>(R.id.text_view)
        assertEquals(activity.getString(R.string.title_error_length_zero), toast?.text?.toString())
        rename("walk")
        assertEquals("walk", AppKoin.get<AnimationDao>().findById(draw.id)!!.animation.title)

        click(window, 3, activity.getString(R.string.gallery_delete))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { fragment.presenter.viewModel.drawList.value.none { it.id == draw.id } }
        assertEquals(null, AppKoin.get<AnimationDao>().findById(draw.id))
    }

    @Test
    fun unpaidUserSeesTheUpsellThatOpensThePurchase() {
        ShadowChoreographer.setPaused(true)
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        root.findViewById<MyBottomNavigationView>(R.id.bottom_navigation)!!.binding.container.performClick()
        click(root.window.decorView, 4, root.getString(R.string.remove_ads))
        until { root.supportFragmentManager.findFragmentByTag("PremiumPurchaseDialogFragment") != null }
        assertEquals(true, root.supportFragmentManager.findFragmentByTag("PremiumPurchaseDialogFragment") != null)
    }
}
