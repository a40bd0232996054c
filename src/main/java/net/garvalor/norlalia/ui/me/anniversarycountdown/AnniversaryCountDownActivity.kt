/*
 * Hosts a Compose countdown page and runs a two-dialog flow that ends by opening a new blank
 * drawing. The page calls back through the view-input interface. A canvas size request shows the
 * size dialog, and its selection is stored in drawSize before the palette dialog appears. The
 * palette selection reads that stored size, builds an empty bitmap, imports it through a canvas
 * factory from Koin and opens the editor on the resulting draw. Import subscriptions share one
 * container, which is cleared when the activity is destroyed.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import analytics.NorlaliaSource
import app.data2.BitmapImportFactory
import app.drawsize.DrawSizeSelectedListener
import app.drawsize.SelectDrawSizeDialogFragment
import app.navigation.IntentNavigator
import app.settings.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.common.toMainWork
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import palette.PaletteSelectListener
import palette.SelectPaletteDialogFragment

/**
 * Implements the dialogs' listeners so the size and palette dialogs shown here can call back into
 * this activity to open the next step.
 */
class AnniversaryCountDownActivity : AppCompatActivity(), AnniversaryCountDownViewInput,
        DrawSizeSelectedListener,
        PaletteSelectListener {

    /**
     * Carries the size from the first dialog to the palette callback; it is held only in memory
     * and stays null until a size is picked.
     */
    private var drawSize: DPDrawSize? = null
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Clearing disposes any import still in flight, so its success or error callback no longer
        // reaches this activity after teardown.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AnniversaryCountDownPage(
                viewInput = this,
                finish = { finish() },
                editing = {  },
            )
        }
    }

    /**
     * Converts the API work to the main work model before handing it to the detail screen.
     */
    override fun showWorkDetail(work: NorlaliaWork) {
        startActivity(
                WorkDetailActivity.createIntent(
                    this,
                    work.toMainWork(),
                    NorlaliaSource(null, 84)
                )
        )
    }

    /**
     * Always requests a canvas size dialog, with the source attributed to this screen.
     */
    override fun showSelectCanvasSizeDialog() {
        // Preselects the size last stored in AppSettings, which is fetched from Koin on each call.
        SelectDrawSizeDialogFragment.newInstance(
            get<AppSettings>().lastSelectedDrawSize,
            NorlaliaSource(null, 84)
        ).show(supportFragmentManager, "SelectDrawSizeDialogFragment")
    }

    /**
     * Opens the palette dialog for the chosen size, with this screen's source.
     */
    override fun onDrawSizeSelected(drawSize: DPDrawSize) {
        this.drawSize = drawSize
        SelectPaletteDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("BUNDLE_KEY_SOURCE", NorlaliaSource(null, 84)) }
        }.show(supportFragmentManager, "SelectPaletteDialogFragment")
    }

    /**
     * Stores a blank canvas of the chosen size and palette, then opens it.
     */
    override fun onPaletteSelected(palette: Palette) {
        // If no size is stored, the palette choice is silently ignored and nothing is created.
        val size = drawSize ?: return
        // ARGB_8888 uses four bytes per pixel, so a 1000 by 1000 size allocates about 4 MB.
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        // Converts the palette's int colors into the string form that the import factory takes.
        val colors = DPPalette.create(palette.getIntColors().toIntArray()).stringColors()
        // The factory is looked up by the canvas draw type's qualifier. Results are observed on
        // the main thread, so the activity start or toast runs on the UI thread, and a failure
        // shows its message instead of opening the editor.
        disposables.add(get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(bitmap, colors, 0, "", 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showDraw(it) }, { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }))
    }

    /**
     * Builds the edit intent through the navigator from Koin and starts the editor for the
     * imported draw.
     */
    private fun showDraw(draw: Draw) {
        startActivity(
            get<IntentNavigator>().createDrawEditIntent(this, draw)
        )
    }
}
