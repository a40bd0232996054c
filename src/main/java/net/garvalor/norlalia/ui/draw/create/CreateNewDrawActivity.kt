/*
 * Hosts the Compose screen for starting a new draw. onCreate turns the intent extras into a
 * CreateNewDrawParam and resolves the presenter through Koin with this activity as its view. It
 * then renders CreateNewDrawPage over the shared CreateNewDrawViewModel. The size and palette
 * dialog callbacks write straight into that shared state, while the view methods show dialogs,
 * errors or the edit screen. The companion writes the same extra keys that onCreate reads, so the
 * two must stay in step.
 */
package net.garvalor.norlalia.ui.draw.create

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import app.drawsize.SelectDrawSizeDialogFragment
import app.navigation.IntentNavigator
import app.settings.AppSettings
import app.drawsize.DrawSizeSelectedListener

import textbutton.CreateNewDrawView
import textbutton.CreateNewDrawViewModel
import textbutton.CreateNewDrawPresenter
import textbutton.CreateNewDrawParam
import textbutton.CreateNewDrawPage

import net.garvalor.norlalia.component.NorlaliaToastView

import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.Palette

import palette.SelectPaletteDialogFragment
import palette.PaletteSelectListener

import analytics.NorlaliaSource

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class CreateNewDrawActivity : AppCompatActivity(), CreateNewDrawView, DrawSizeSelectedListener, PaletteSelectListener {
    /**
     * Created at construction so that it already exists when onCreate hands the same instance to
     * both the presenter and the page.
     */
    val drawState = CreateNewDrawViewModel()
    lateinit var presenter: CreateNewDrawPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is resolved with this view, its state and the odai extras of the intent.
        presenter = get {
            // Missing extras fall back: an absent or non-DrawType draw type becomes null, the tag
            // becomes empty and both ids become 0.
            val param = CreateNewDrawParam(
                intent.getSerializableExtra("ODAI_DRAW_TYPE") as? DrawType,
                intent.getStringExtra("ODAI_TAG") ?: "",
                intent.getIntExtra("ODAI_ID", 0),
                intent.getIntExtra("USER_EVENT_ID", 0)
            )
            parametersOf(this, drawState, param)
        }

        setContent {
            // The page gets a callable that finishes this activity.
            CreateNewDrawPage(drawState, presenter, FinishFunction(this))
        }
    }

    override fun showNewDraw(defaultDrawSize: DPDrawSize) {
        SelectDrawSizeDialogFragment.newInstance(defaultDrawSize, NorlaliaSource(null, 29))
            .show(supportFragmentManager, "SelectDrawSizeDialogFragment")
    }

    override fun onDrawSizeSelected(drawSize: DPDrawSize) {
        // The choice is stored in AppSettings as well as in the live state the page reads.
        get<AppSettings>().lastSelectedDrawSize = drawSize
        drawState.drawSize.value = drawSize
    }

    override fun onPaletteSelected(palette: Palette) {
        drawState.run {
            colors.value = palette.getIntColors()
            title.value = palette.title
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so the
            // thumbnail can become null.
            thumbnail.value = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
        }
    }

    override fun showDraw(draw: Draw) {
        startActivity(get<IntentNavigator>().createDrawEditIntent(this, draw))
        // Finishing after starting the editor removes this screen from the back stack.
        finish()
    }

    override fun showError(message: String) {
        // The toast is anchored on the root view of the content frame, or on null if that view is
        // not found.
        NorlaliaToastView.show(findViewById<View>(android.R.id.content)?.rootView, message)
    }

    /**
     * Opens the palette picker; this activity implements PaletteSelectListener, whose
     * onPaletteSelected fills colors, title and thumbnail.
     */
    override fun close() {
        val source = NorlaliaSource(null, 88)
        val fragment = SelectPaletteDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_KEY_SOURCE", source)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "SelectPaletteDialogFragment")
    }

    companion object IntentFactory {
        /**
         * Opens the screen on the given draw type; sourceId names the screen it was opened from.
         */
        fun createIntentForDrawType(context: Context, drawType: DrawType?, sourceId: Int): Intent =
            createIntent(context, drawType)

        /**
         * The defaults equal the fallbacks in onCreate, so createIntent(context) yields null type,
         * "", 0 and 0 either way.
         */
        fun createIntent(context: Context, drawType: DrawType? = null, tag: String = "", odaiId: Int = 0, userEventId: Int = 0): Intent {
            return Intent(context, CreateNewDrawActivity::class.java).apply {
                putExtra("ODAI_DRAW_TYPE", drawType)
                putExtra("ODAI_TAG", tag)
                putExtra("ODAI_ID", odaiId)
                putExtra("USER_EVENT_ID", userEventId)
            }
        }
    }
}
