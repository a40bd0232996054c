/*
 * Drives the old pixel editor: it loads one canvas row by id, sends its size, pixels and palette
 * to the view, and writes edits back. setup must run before onCreate because loadCanvas uses the
 * lateinit view. loadCanvas sets canvasId, which is saved to the bundle and used by every later
 * save, share and lookup. Pixel saves go through the Rx service and report back on the main
 * thread, and detach clears those subscriptions. Title and palette saves call the DAO directly on
 * the caller's thread.
 */
package net.garvalor.norlalia.ui.draw.old

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.ColorPaletteView
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.util.Utils

class OldDrawPresenter(
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val applicationContext: Context,
    private val oldUpdateCanvasPixelsService: OldUpdateCanvasPixelsService,
    private val canvasDao: CanvasDao
) {

    private lateinit var view: OldDrawContract.View
    private lateinit var navigator: OldDrawContract.Navigator

    /**
     * Zero until loadCanvas runs; after that it holds the row id that every later read and write
     * targets.
     */
    private var canvasId: Long = 0
    /**
     * Counts saveColorMap calls during this presenter's lifetime; it is used only to decide when
     * to log analytics.
     */
    private var numberOfDrawCount = 0
    private val disposables = CompositeDisposable()

    fun setup(view: OldDrawContract.View, navigator: OldDrawContract.Navigator) {
        this.view = view
        this.navigator = navigator
    }

    /**
     * Looks the row up again on each access, so it reflects earlier writes instead of a cached
     * copy.
     */
    val currentCanvas: Canvas
        get() = canvasDao.findById(canvasId.toInt()).canvas

    fun detach() {
        disposables.clear()
    }

    fun onCreate(intent: Intent, savedInstanceState: Bundle?) {
        // 画像を取得
        val canvasId = if (savedInstanceState != null) {
            savedInstanceState.getLong(BUNDLE_KEY_CANVAS_ID)
        } else {
            intent.getLongExtra("canvas_id", 0)
        }
        analytics.logScreenEvent(Screen.Draw(Draw(canvasId.toInt(), DrawType.CANVAS)))
        loadCanvas(canvasId)
    }

    fun saveColorMap (colorMap: Array<out IntArray>) {
        // Logs on the 1st, 10th and 50th save and on every multiple of 100; for example, 100 and
        // 200 log but 150 does not.
        numberOfDrawCount += 1
        if (numberOfDrawCount == 1 ||
            numberOfDrawCount == 10 ||
            numberOfDrawCount == 50 ||
            numberOfDrawCount % 100 == 0) analytics.logEvent(LogEvent.DrawPushButtonClicked(numberOfDrawCount))
        // 保存
        oldUpdateCanvasPixelsService.execute(canvasId, colorMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs only when the write completes; errors are dropped and the result is not
                    // marked OK.
                    view.setResultOk()
                },
                {
                    // 失敗時は何もしない
                }
            ).addTo(disposables)
    }

    fun saveTitle(title: String) {
        val canvas = canvasDao.findById(canvasId.toInt()).canvas.apply {
            this.title = title
        }
        canvasDao.updateAllCanvas(canvas)
        view.setResultOk()
    }

    fun share(colorMap: Array<out IntArray>, shareScale: Int) {
        // 作品をシェア
        val bitmap = Utils.pixelDataToResizedBitmap(colorMap, shareScale.toFloat())
        val canvas = canvasDao.findById(canvasId.toInt()).canvas
        val text = canvas.title + " #norlalia"
        Utils.share(applicationContext, text, bitmap)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(BUNDLE_KEY_CANVAS_ID, canvasId)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only request code 1 with RESULT_OK and non-null data; if the colors extra is
        // missing, the !! throws.
        if (resultCode != Activity.RESULT_OK || requestCode != 1) return
        if (data == null) return

        val colors = data.getIntArrayExtra("colors")!!
        val colorMap = Utils.intArrayToTwoDimensionIntArray(data.getIntArrayExtra("color_map"))

        val canvas = canvasDao.findById(canvasId.toInt()).canvas
        canvas.colors = Utils.colorsToString(colors)
        canvas.pixelData = Utils.pixelDataToString(colorMap)
        // The row is stored before the views refresh, and unlike saveColorMap this write runs on
        // the calling thread.
        canvasDao.updateAllCanvas(canvas)

        view.setResultOk()
        view.updatePaletteView(colors)
        view.updateDotView(colorMap)
    }

    fun loadCanvas(canvasId: Long) {
        canvasDao.findById(canvasId.toInt()).canvas.let { entity ->
            this.canvasId = entity._id!!.toLong()
            view.updateToolsView(entity.width)

            // 保存データからdotViewを作成
            val colorMap = Utils.stringToPixelData(entity.pixelData, entity.width)
            view.updateDotView(colorMap)

            // 保存データからcolorPalettViewを作成
            if (entity.colors != null) {
                val colors = Utils.stringToColors(entity.colors)
                view.updatePaletteView(colors)
            } else {
                val colors = ColorPaletteView.DEFAULT_COLOR_PALETTE
                view.updatePaletteView(colors)
            }
        }
    }

    companion object {
        private var BUNDLE_KEY_CANVAS_ID = "BUNDLE_KEY_CANVAS_ID"
    }
}
