/*
 * Hosts the odai detail screen: onCreate reads the Odai that createIntent put in the intent and
 * shows OdaiDetailPage, passing itself as the view. The page's presenter calls back into the view
 * and navigator methods here, which start the work detail or drawing screens, show a toast, or
 * open the canvas-size and palette dialogs.
 */
package net.garvalor.norlalia.ui.odai.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectPaletteParam
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam

class OdaiDetailActivity :
    AppCompatActivity(), OdaiDetailViewInput, SelectCanvasSizeContract.Navigator, SelectPaletteContract.Navigator {

    /**
     * The qualified super call runs the default body declared in
     * SelectCanvasSizeContract.Navigator rather than any other supertype's.
     */
    override fun showResizedDraw(rectangle: Rectangle) {
        super<SelectCanvasSizeContract.Navigator>.showResizedDraw(rectangle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The !! throws if the activity was started without this extra, so launch it only
            // through createIntent.
            val odai: Odai = intent.getParcelableExtra(BUNDLE_KEY_ODAI)!!
            OdaiDetailPage(odai, this) { finish() }
        }
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        // The source screen OFFICIAL_EVENT_DETAIL travels with the param to the work detail
        // screen.
        startActivity(WorkDetailActivity.createIntent(this, WorkDetailParam(work, Source(ScreenName.OFFICIAL_EVENT_DETAIL))))
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(this, draw))
    }

    override fun showMessage(message: String) {
        // The toast is anchored on the root view of the window that holds the content frame.
        val view = findViewById<View>(android.R.id.content).rootView.rootView
        NorlaliaToastView.show(view, message)
    }

    override fun showSelectCanvasSizeDialog(odaiId: Int, tag: String) {
        // Starting a canvas from here tags the flow with DrawType.CANVAS and the MY_CANVASES
        // screen as source, keeping the odai id and tag.
        val param = SelectDrawSizeParam(
            drawType = DrawType.CANVAS,
            source = Source(ScreenName.MY_CANVASES),
            odaiId = odaiId,
            tag = tag
        )
        SelectDrawSizeDialogFragment.createInstance(param, false)
            .show(supportFragmentManager, "SelectDrawSizeDialogFragment")
    }

    override fun showSelectPalette(
        drawType: DrawType,
        source: Source,
        width: Int,
        height: Int,
        userEventId: Int,
        tag: String,
        tortaNorId: Int,
        odaiId: Int
    ) {
        // Arguments are passed by position, so their order must match SelectPaletteParam's
        // constructor.
        val param = SelectPaletteParam(drawType, source, width, height, userEventId, tag, tortaNorId, odaiId)
        SelectPaletteDialogFragment.createInstance(param)
            .show(supportFragmentManager, "SelectPaletteDialogFragment")
    }

    companion object {
        /**
         * Shared by createIntent and onCreate, so both read and write the extra under the same
         * key.
         */
        private const val BUNDLE_KEY_ODAI = "BUNDLE_KEY_ODAI"

        fun createIntent(context: Context, odai: Odai): Intent {
            val intent = Intent(context, OdaiDetailActivity::class.java)
            intent.putExtra(BUNDLE_KEY_ODAI, odai)
            return intent
        }
    }
}
