package net.garvalor.norlalia.ui.draw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.GsonBuilder
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectPaletteParam
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import org.koin.android.ext.android.inject

/**
 * Hosts only setup dialogs and finishes when the dialog currently being watched is detached.
 */
class SetupDrawActivity : AppCompatActivity(),
    SelectCanvasSizeContract.Navigator,
    SelectPaletteContract.Navigator {

    companion object {
        private const val EXTRA_TAG = "EXTRA_TAG"

        fun createIntent(context: Context, tag: String?) = Intent(context, SetupDrawActivity::class.java).apply {
            putExtra(EXTRA_TAG, tag)
        }
    }

    private val canvasDao: CanvasDao by inject()

    /**
     * Null when the starting intent carried no tag.
     */
    private val tag: String? by lazy { intent.getStringExtra(EXTRA_TAG) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SelectDrawSizeDialogFragment.createInstance(SelectDrawSizeParam(DrawType.CANVAS, Source(ScreenName.SETUP_DRAW)), false)
            .show(supportFragmentManager, "SelectDrawSizeDialogFragment")
        // Any detach of the size dialog finishes this activity, unless the palette step has
        // already replaced this listener.
        supportFragmentManager.registerFragmentLifecycleCallbacks(closeSizeListener, false)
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
        SelectPaletteDialogFragment
            .createInstance(SelectPaletteParam(drawType, source, width, height, userEventId, tag, tortaNorId, odaiId))
            .show(supportFragmentManager, "SelectPaletteDialogFragment")

        // The size listener is swapped for the palette one so that detaching the size dialog after
        // this hand-off no longer finishes the activity. From here, only the palette dialog's
        // detach does.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(closeSizeListener)
        supportFragmentManager.registerFragmentLifecycleCallbacks(closePaletteListener, false)
    }

    override fun showDraw(draw: Draw) {
        val canvasAndLayers = canvasDao.findById(draw.id)
        // With no tag, tagsJson is an empty string. Otherwise it is a one-element JSON array, so a
        // tag x is stored as ["x"].
        canvasAndLayers.canvas.tagsJson = if (tag.isNullOrEmpty()) {
            ""
        } else {
            GsonBuilder().create().toJson(listOf(tag))
        }
        canvasDao.updateAllCanvas(canvasAndLayers.canvas)
        startActivity(DrawActivity.createIntent(this, draw))
    }

    private val closeSizeListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            // Callbacks fire for every fragment in this manager, so only the size dialog's detach
            // is acted on.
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
