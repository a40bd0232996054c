/*
 * Opens an 8 x 4 white canvas in DrawActivity the way the gallery does and checks what the
 * editor's share, post and time-lapse actions produce. open imports the bitmap through the
 * Koin-named canvas factory and keeps its id. It then returns the activity together with the
 * DrawPresenter the activity gets from Koin. started waits for the next intent the activity
 * launches and takes it off Robolectric's queue, so successive calls see successive launches.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.data2.BitmapImportFactory
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.TimeLapseV2RecordDao
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.KoinReset

/** The editor's share, post and time-lapse jobs on a canvas opened as the gallery opens it. */
@RunWith(RobolectricTestRunner::class)
class DrawShareTest {
    @get:Rule val koinReset = KoinReset()

    /**
     * Set by open; the time-lapse test looks up records by this canvas id.
     */
    private var id = 0

    private fun open(): Pair<DrawActivity, DrawPresenter> {
        val picture = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value))
            .create(picture, "${Color.RED},${Color.WHITE}", 0, "share", 0).blockingGet()
        id = draw.id
        val intent = Intent(RuntimeEnvironment.getApplication(), DrawActivity::class.java).putExtra("DRAW", draw)
        val activity = Robolectric.buildActivity(DrawActivity::class.java, intent).setup().get()
        // Lets work posted during activity setup finish before the test sends input.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.getViewModel()
    }

    private fun started(activity: DrawActivity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps polling until one
        // arrives, and each intent is read only once.
        AppKoin.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun shareSendsAPngAndPostOpensTheUploadScreen() {
        val (activity, presenter) = open()
        presenter.onSelectShareImageSize(4)
        val send = started(activity)
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(send.action, send.type))
        // The 8 x 4 canvas at scale 4.
        val png = activity.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!).use { android.graphics.BitmapFactory.decodeStream(it) }
        // Scale 4 on an 8 x 4 canvas gives 32 x 16.
        assertEquals(listOf(32, 16), listOf(png.width, png.height))

        presenter.onClickPost()
        // The first started call already took the SEND intent, so this call sees the launch caused
        // by post.
        assertEquals(UploadWorkActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun timeLapseRecordsEveryTenthStroke() {
        // Each stroke's record check runs right away, as it does at drawing speed (on a loaded machine the io thread could read a later count).
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
        // The finally block clears the handler even if open throws, so only the opening runs with
        // the trampoline in place.
        val (_, presenter) = try { open() } finally { io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(null) }
        val dao = AppKoin.get<TimeLapseV2RecordDao>()
        presenter.onCheckedChangedTimeLapseSwitch(true)
        // A frame is recorded every 10 strokes.
        for (i in 0 until 10) {
            // For i from 0 to 9 this gives (0, 0) through (7, 0), then (0, 1) and (1, 1), all
            // inside the 8 x 4 canvas.
            presenter.onPenDown(DPPoint(i % 8, i / 8))
            presenter.onPenUp(DPPoint(i % 8, i / 8))
        }
        // Polls until this canvas has two records; the assertions below then read the list again.
        AppKoin.waitUntil { dao.findAllByCanvasId(id).size == 2 }
        val records = dao.findAllByCanvasId(id)
        assertEquals(2, records.size)
        // The last record keeps the canvas size of 8 x 4.
        assertEquals(listOf(8, 4), listOf(records.last().width, records.last().height))
    }
}
