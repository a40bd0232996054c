/*
 * Walks the user through creating a blank canvas in two dialog steps: first a draw size dialog,
 * then a palette dialog. The chosen size is kept in a field and saved as Gson JSON across
 * recreation, then read back when a palette arrives. A bitmap of that size and the palette's
 * colors go to a canvas import factory, and the stored result gets the launch tag and is opened in
 * the editor. Fragment lifecycle callbacks finish the activity when the current step's dialog
 * detaches, and they are swapped when the user moves from size to palette.
 */
package net.garvalor.norlalia.ui.draw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.NorlaliaSource
import app.data2.BitmapImportFactory
import app.drawsize.DrawSizeSelectedListener
import app.drawsize.SelectDrawSizeDialogFragment
import app.navigation.IntentNavigator
import app.settings.AppSettings
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.service.localdata.Palette
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import palette.PaletteSelectListener
import palette.SelectPaletteDialogFragment

class SetupDrawActivity : AppCompatActivity(),
    DrawSizeSelectedListener,
    PaletteSelectListener {

    companion object {
        private const val EXTRA_TAG = "EXTRA_TAG"
        private const val STATE_DRAW_SIZE = "STATE_DRAW_SIZE"

        /**
         * The tag may be null. It becomes the analytics source of both dialogs and, if non-empty,
         * is saved on the new canvas.
         */
        fun createIntent(context: Context, tag: String?) = Intent(context, SetupDrawActivity::class.java).apply {
            putExtra(EXTRA_TAG, tag)
        }
    }

    private val canvasDao: CanvasDao by inject()

    private val tag: String? by lazy { intent.getStringExtra(EXTRA_TAG) }

    /**
     * Null until a size is chosen or restored; onPaletteSelected does nothing while it is null.
     */
    private var drawSize: DPDrawSize? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawSize = savedInstanceState?.getString(STATE_DRAW_SIZE)
            ?.let { GsonBuilder().create().fromJson(it, DPDrawSize::class.java) }
        // Shown only on first creation, because after recreation the fragment manager restores
        // whichever dialog was showing.
        if (savedInstanceState == null) {
            SelectDrawSizeDialogFragment.newInstance(get<AppSettings>().lastSelectedDrawSize, NorlaliaSource(tag))
                .show(supportFragmentManager, "SelectDrawSizeDialogFragment")
        }
        // Whether the palette dialog exists tells a recreated activity which step it is in, so the
        // matching finish listener is registered. The listener properties are initialised at
        // construction, so they already exist here.
        if (supportFragmentManager.findFragmentByTag("SelectPaletteDialogFragment") == null) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(closeSizeListener, false)
        } else {
            supportFragmentManager.registerFragmentLifecycleCallbacks(closePaletteListener, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        drawSize?.let { outState.putString(STATE_DRAW_SIZE, GsonBuilder().create().toJson(it)) }
    }

    override fun onDrawSizeSelected(drawSize: DPDrawSize) {
        this.drawSize = drawSize
        SelectPaletteDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("BUNDLE_KEY_SOURCE", NorlaliaSource(tag)) }
        }.show(supportFragmentManager, "SelectPaletteDialogFragment")

        // After this swap, only the palette dialog's detachment finishes the activity.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(closeSizeListener)
        supportFragmentManager.registerFragmentLifecycleCallbacks(closePaletteListener, false)
    }

    /**
     * Stores a blank canvas of the chosen size and palette, then opens it.
     */
    override fun onPaletteSelected(palette: Palette) {
        val size = drawSize ?: return
        // ARGB_8888 uses four bytes per pixel, so a 32×32 size allocates 4096 bytes.
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val colors = DPPalette.create(palette.getIntColors().toIntArray()).stringColors()
        // The factory is looked up by the canvas draw type's value. The result is observed on the
        // main thread so that showDraw and the error toast run on the UI thread.
        get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(bitmap, colors, 0, "", 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showDraw(it) }, { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() })
    }

    private fun showDraw(draw: Draw) {
        val canvasAndLayers = canvasDao.findById(draw.id)
        // With no tag an empty string is stored; a tag such as cat is stored as the JSON array
        // ["cat"].
        canvasAndLayers.canvas.tagsJson = if (tag.isNullOrEmpty()) {
            ""
        } else {
            GsonBuilder().create().toJson(listOf(tag))
        }
        canvasDao.updateAllCanvas(canvasAndLayers.canvas)
        startActivity(get<IntentNavigator>().createDrawEditIntent(this, draw))
    }

    /**
     * Active during the size step, so detaching the size dialog before a size is chosen ends
     * setup.
     */
    private val closeSizeListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            if (f is SelectDrawSizeDialogFragment) finish()
        }
    }

    private val closePaletteListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            if (f is SelectPaletteDialogFragment) finish()
        }
    }
}
