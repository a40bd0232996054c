/*
 * Presenter for a pixel-art drawing screen: it turns touch, button and dialog events into edits of
 * the canvas color map and palette, which it publishes through the DrawViewModel fields the screen
 * observes. setup must run before any other call, because every handler reads the view, navigator
 * and viewModel it stores; loadCanvas then seeds the first history entry. A stroke runs
 * pushButtonDown, then any number of pointerUpdated calls, then pushButtonUp; rectangle selection
 * and circle drawing are small state machines that step through DrawMode values across those
 * calls. Each finished edit is persisted by saveData and recorded in historyStacker, which undo,
 * redo and stroke cancelling all read back.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Stack
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.database.TimeLapseRecordDao
import net.garvalor.norlalia.library.AnimatedGifEncoder
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.TimeLapseRecord
import net.garvalor.norlalia.service.GetMyPalettesService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UpdateCanvasPixelsService
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.util.Utils

/**
 * Holds per-screen drawing state (stroke flags, snapshots, history, paging) on top of the injected
 * services and DAOs; the DAO calls are made directly on the calling thread, except inside the
 * time-lapse export, which runs on the io scheduler.
 */
class DrawPresenter(
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val applicationContext: Context,
    private val updateCanvasPixelsService: UpdateCanvasPixelsService,
    private val getMyPalettesService: GetMyPalettesService,
    private val canvasDao: CanvasDao,
    private val timeLapseRecordDao: TimeLapseRecordDao
) : ViewModel() {

    companion object {
        /**
         * Target width in pixels of the extra share option; showShareImage divides it by the
         * canvas width to pick an integer scale.
         */
        private const val TWITTER_SHARE_SIZE = 384
        /**
         * Tab positions of the color editor; each onClickEditColor handler writes one of these
         * into selectedEditColorTabIndex.
         */
        private const val EDIT_COLOR_TAB_INDEX_PRESET = 0
        private const val EDIT_COLOR_TAB_INDEX_VALUE = 1
        private const val EDIT_COLOR_TAB_INDEX_MY_PALETTE = 2
        /**
         * Hints are shown only while the matching counter in settingService is below this value,
         * so each hint appears for the first three circles or rectangle moves.
         */
        private const val SHOW_CIRCLE_TUTORIAL_COUNT = 3
        private const val SHOW_RECT_TUTORIAL_COUNT = 3
    }

    /**
     * True from pushButtonDown until pushButtonUp or cancelDrawing; pointerUpdated and
     * pushButtonUp ignore input while it is false, which is how a pan or pinch drops the rest of a
     * stroke.
     */
    private var isCancelDraw: Boolean = false

    private val disposables = CompositeDisposable()
    /**
     * Every point of the current stroke in pixel-perfect mode; the filter is rerun over the whole
     * list on each update, so it must start fresh at each button press.
     */
    private var drawContinuityPoints: MutableList<Point> = mutableListOf()
    /**
     * Undo/redo history of map and palette pairs; cancelDrawing also reads its last entry to
     * restore the canvas as it was before the stroke.
     */
    private val historyStacker: HistoryStacker = HistoryStacker()

    private lateinit var view: DrawContract.View
    private lateinit var navigator: DrawContract.Navigator
    private lateinit var viewModel: DrawViewModel

    /**
     * Snapshot of the map taken at button press; pointerUpdated redraws from it so each preview
     * replaces the previous one instead of stacking on it. Both this and lineStartPoint are
     * assigned in pushButtonDown before pointerUpdated reads them.
     */
    private lateinit var colorMapWhenButtonPushed: ColorMap
    private lateinit var lineStartPoint: Point

    /**
     * Guards loadNextMyPalettes against starting a second page request while one is in flight;
     * reset on success and on error.
     */
    private var loadingMyPalettes: Boolean = false
    private var pagingKeyMyPalettes: PagingKey = PagingKey.empty()

    /**
     * Binds the view, navigator and view model and copies stored preferences into the view model;
     * call it before loadCanvas or onCreate.
     */
    fun setup(
        view: DrawContract.View,
        navigator: DrawContract.Navigator,
        viewModel: DrawViewModel
    ) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
        // Ads are visible only when the user has neither removed ads nor been verified.
        viewModel.visibleAds.value = (!settingService.removeAds && !settingService.userIsVerified)
        viewModel.isEnabledPixelPerfect.value = settingService.isEnabledPixelPerfect
        viewModel.isEnabledPenMode.value = settingService.isEnabledPenMode
        viewModel.cursorSpeedProgress.value = settingService.cursorSpeed

        // Users who have not done the tutorials get the stored screen version stamped to 179,
        // which keeps the release-note check below from firing for them.
        if (!settingService.didTutorials) {
            settingService.lastVersionCodeViewedDrawScreen = 179
        }
        // The draw-mode picker is opened once, on the first visit, and the flag is saved at once
        // so it never opens automatically again; only users who already did the tutorials also get
        // the announcement dialog.
        if (!settingService.viewedDrawModeV2Beta) {
            viewModel.isVisibleDrawModeContainer.value = true
            settingService.viewedDrawModeV2Beta = true

            if (settingService.didTutorials) {
                val title = applicationContext.getString(R.string.new_norlalia)
                val desc = applicationContext.getString(R.string.new_norlalia_description)
                val ok = applicationContext.getString(R.string.ok)
                view.showMessageDialog(title, desc, ok)

                settingService.lastVersionCodeViewedDrawScreen = 179
            }
        }
        // Shows release notes only when the stored value is still below 160; both branches above
        // write 179 first, so on those paths this dialog is skipped.
        if (settingService.lastVersionCodeViewedDrawScreen < 160) {
            view.showReleaseNoteDialog()

            settingService.lastVersionCodeViewedDrawScreen = 179
        }
    }

    /**
     * Reads the canvas from the DAO on the calling thread, resets the canvas view to its map and
     * selects palette entry 0 as the current color.
     */
    fun loadCanvas(canvasId: Long) {
        val canvas: Canvas = canvasDao.findById(canvasId)
        val colorMap = canvas.getColorMap()
        val colorPalette = canvas.getColorPalette()

        view.resetCanvasView(colorMap)

        viewModel.canvasId.value = canvasId
        viewModel.colorMap.value = colorMap
        viewModel.colorPalette.value = colorPalette
        viewModel.colorPaletteIndex.value = 0
        viewModel.currentColor.value = colorPalette.colors[0]
        // The time-lapse switch is on only when the canvas recorded in settings is this one.
        viewModel.isEnabledTimeLapse.value = settingService.timeLapseRecordedCanvasId == canvas._id!!

        // Seeds history with the loaded state, so the first undo has a baseline and cancelDrawing
        // can restore the unedited canvas.
        historyStacker.push(History.create(colorMap, colorPalette))
    }

    /**
     * Clears pending subscriptions from saves, palette loads and exports, so their callbacks no
     * longer reach a detached view.
     */
    fun detach() {
        disposables.clear()
    }

    fun onCreate(canvasId: Long) {
        analytics.logScreenEvent(Screen.Draw())

        // A nonzero id already held by the view model wins over the argument, so a recreated
        // screen reloads the canvas it was showing.
        val currentCanvasId = viewModel.canvasId.value ?: 0L
        loadCanvas(if (currentCanvasId != 0L) currentCanvasId else canvasId)
    }

    /**
     * Reorders the palette and keeps the moved color selected. Example: colors [A, B, C, D], from
     * 0 to 2: removing A gives [B, C, D], inserting at 2 gives [B, C, A, D], and index 2 (A) stays
     * current.
     */
    fun onMoveColorPalette(fromPosition: Int, toPosition: Int) {
        val colorMap = viewModel.colorMap.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return

        val colors = colorPalette.deepCopy().colors.toMutableList()
        // removeAt runs first, so toPosition is an index into the list that is already one
        // shorter.
        colors.add(toPosition, colors.removeAt(fromPosition))

        val newColorPalette = ColorPalette.create(colors.toIntArray())

        viewModel.colorPalette.value = newColorPalette
        viewModel.colorPaletteIndex.value = toPosition
        viewModel.currentColor.value = colors[toPosition]

        saveData(colorMap, newColorPalette)
        historyStacker.push(History.create(colorMap, newColorPalette))
    }

    /**
     * Cycles GRID, CENTER_GRID, NONE, then back to GRID; nothing happens if no grid mode is set
     * yet.
     */
    fun onClickGrid() {
        when (viewModel.gridMode.value ?: return) {
            GridMode.GRID -> viewModel.gridMode.value = GridMode.CENTER_GRID
            GridMode.CENTER_GRID -> viewModel.gridMode.value = GridMode.NONE
            GridMode.NONE -> viewModel.gridMode.value = GridMode.GRID
        }

        analytics.logEvent(LogEvent.DrawGridClicked(viewModel.gridMode.value ?: return))
    }

    fun onClickDrawMode() {
        viewModel.isVisibleDrawModeContainer.value = true
    }

    /**
     * Stamps the floating rectangle onto the canvas while staying in RectSelectMoving, so the same
     * selection can be pasted again at other positions.
     */
    fun onClickCopyPaste(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        val drawMode = viewModel.drawMode.value ?: return
        when (drawMode) {
            DrawMode.RectSelectMoving -> {
                val colorPalette = viewModel.colorPalette.value ?: return
                val movingColorMap = viewModel.movingColorMap.value ?: return

                for (x in 0 until movingColorMap.width) {
                    for (y in 0 until movingColorMap.height) {
                        val movedColor = movingColorMap.getColor(x, y)
                        // Only cells that land inside the canvas and are not transparent are
                        // written, so parts of the selection dragged off the edge are clipped.
                        if (rectSelectLeftTopPoint.x + x >= 0 &&
                            rectSelectLeftTopPoint.y + y >= 0 &&
                            rectSelectLeftTopPoint.x + x < canvasViewColorMap.width &&
                            rectSelectLeftTopPoint.y + y < canvasViewColorMap.height &&
                            movedColor != Color.TRANSPARENT
                        ) {
                            canvasViewColorMap.setColor(rectSelectLeftTopPoint.x + x, rectSelectLeftTopPoint.y + y, movedColor)
                        }
                    }
                }

                viewModel.colorMap.value = canvasViewColorMap
                settingService.incrementMovedByRectCount()
                saveData(canvasViewColorMap, colorPalette)
                historyStacker.push(History.create(canvasViewColorMap, colorPalette))

                // The first paste of a selection shows the "paste and copied" message and later
                // ones show "pasted"; decideRectSelect resets the flag to false when the selection
                // is committed.
                if (viewModel.isEnableContinuousCopy.value == true) {
                    view.showMessage(applicationContext.getString(R.string.pasted))
                } else {
                    view.showMessage(applicationContext.getString(R.string.paste_and_copied))
                }
                viewModel.isEnableContinuousCopy.value = true
            }
        }
    }

    /**
     * Mirrors the floating selection left to right: destination column x takes source column
     * width-1-x, e.g. with width 4 column 0 gets column 3 and column 3 gets column 0.
     */
    fun onClickFlipHorizontal() {
        val movingColorMap = viewModel.movingColorMap.value ?: return
        val flippedColorMap = ColorMap.create(movingColorMap.width, movingColorMap.height)
        for (x in 0 until movingColorMap.width) {
            for (y in 0 until movingColorMap.height) {
                val color = movingColorMap.getColor(movingColorMap.width - 1 - x, y)
                flippedColorMap.setColor(x, y, color)
            }
        }
        viewModel.movingColorMap.value = flippedColorMap
    }

    /**
     * Commits any floating rectangle or circle before returning to freehand drawing, so the
     * floating pixels are written into the canvas and not lost.
     */
    fun onClickDrawModeDraw(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        viewModel.isVisibleDrawModeContainer.value = false

        val drawMode = viewModel.drawMode.value
        when (drawMode) {
            DrawMode.RectSelectMoving -> decideRectSelect(canvasViewColorMap, rectSelectLeftTopPoint)
            DrawMode.CircleMoving -> decideCircle(canvasViewColorMap, rectSelectLeftTopPoint)
        }

        // The commit helpers leave the mode at RectSelectLeftTop or CircleLeftTop, so the mode is
        // forced to Draw afterwards.
        if (viewModel.drawMode.value != DrawMode.Draw) {
            viewModel.drawMode.value = DrawMode.Draw
        }
    }

    /**
     * Enters rectangle selection at its first step unless a rectangle step is already active, in
     * which case only the picker closes.
     */
    fun onClickDrawModeRectSelect() {
        val drawMode = viewModel.drawMode.value ?: return
        viewModel.isVisibleDrawModeContainer.value = false
        if (!drawMode.isRectSelect) {
            viewModel.drawMode.value = DrawMode.RectSelectLeftTop

            if (settingService.movedByRectCount < SHOW_RECT_TUTORIAL_COUNT) {
                view.showMessage(applicationContext.getString(R.string.rect_tutorial_determine_range))
            }
            analytics.logEvent(LogEvent.DrawRectangleSelectionClicked())
        }
    }

    /**
     * Switches to flood fill; if a selection or circle is floating it is committed first.
     * Selecting Bucket while already in Bucket does nothing, not even closing the picker.
     */
    fun onClickDrawModeBucket(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        val drawMode = viewModel.drawMode.value ?: return
        if (drawMode == DrawMode.Bucket) return

        // Other modes have no pending pixels, so they fall through without a branch.
        when (drawMode) {
            DrawMode.RectSelectMoving -> decideRectSelect(canvasViewColorMap, rectSelectLeftTopPoint)
            DrawMode.CircleMoving -> decideCircle(canvasViewColorMap, rectSelectLeftTopPoint)
        }

        viewModel.isVisibleDrawModeContainer.value = false
        viewModel.drawMode.value = DrawMode.Bucket
    }

    fun onClickDrawModeLine(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        val drawMode = viewModel.drawMode.value ?: return
        if (drawMode == DrawMode.Line) return

        when (drawMode) {
            DrawMode.RectSelectMoving -> decideRectSelect(canvasViewColorMap, rectSelectLeftTopPoint)
            DrawMode.CircleMoving -> decideCircle(canvasViewColorMap, rectSelectLeftTopPoint)
        }

        viewModel.isVisibleDrawModeContainer.value = false
        viewModel.drawMode.value = DrawMode.Line
    }

    /**
     * Commits a floating rectangle or circle first, then starts a new circle at its first step
     * unless a circle step is active.
     */
    fun onClickDrawModeCircle(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        viewModel.isVisibleDrawModeContainer.value = false
        when (viewModel.drawMode.value ?: return) {
            DrawMode.RectSelectMoving -> decideRectSelect(canvasViewColorMap, rectSelectLeftTopPoint)
            DrawMode.CircleMoving -> decideCircle(canvasViewColorMap, rectSelectLeftTopPoint)
        }
        // The mode is read again because the commit above may have changed it.
        val drawMode = viewModel.drawMode.value ?: return
        viewModel.isVisibleDrawModeContainer.value = false
        if (!drawMode.isCircle) {
            viewModel.drawMode.value = DrawMode.CircleLeftTop

            if (settingService.createdCircleCount < SHOW_CIRCLE_TUTORIAL_COUNT) {
                view.showMessage(applicationContext.getString(R.string.circle_tutorial_determine_size))
            }
            analytics.logEvent(LogEvent.DrawCircleClicked())
        }
    }

    fun onClickDrawModePreventView() {
        viewModel.isVisibleDrawModeContainer.value = false
    }

    /**
     * Restores the previous history entry and persists it; the selected palette index is kept and
     * its color re-read from the restored palette. Without an index set, nothing happens, not even
     * the log event.
     */
    fun onClickUndo() {

        val focusColorIndex = viewModel.colorPaletteIndex.value ?: return
        val history = historyStacker.undo()
        if (history != null) {
            viewModel.colorMap.value = history.colorMap
            viewModel.colorPalette.value = history.colorPalette
            // Assumes the restored palette has at least focusColorIndex + 1 colors.
            viewModel.currentColor.value = history.colorPalette.colors[focusColorIndex]

            saveData(history.colorMap, history.colorPalette)
        }

        analytics.logEvent(LogEvent.DrawUndoClicked())
    }

    fun onClickRedo() {

        val focusColorIndex = viewModel.colorPaletteIndex.value ?: return
        val redo = historyStacker.redo()
        if (redo != null) {
            viewModel.colorMap.value = redo.colorMap
            viewModel.colorPalette.value = redo.colorPalette
            viewModel.currentColor.value = redo.colorPalette.colors[focusColorIndex]

            saveData(redo.colorMap, redo.colorPalette)
        }

        analytics.logEvent(LogEvent.DrawRedoClicked())
    }

    /**
     * Offers every configured canvas size except the current width; the labels read like "64 x 64"
     * and the plain sizes list is passed alongside for the chosen index.
     */
    fun onClickResize() {
        val colorMap = viewModel.colorMap.value ?: return
        val width = colorMap.width
        val sizes = settingService.applicationConfig.canvasSizes.filter { it != width }

        view.showResizeDialog(sizes.map { "$it x $it" }.toTypedArray(), width, sizes)
    }

    /**
     * Resizes a square canvas around its center, cropping when shrinking and padding when growing;
     * width alone is used as the old size.
     */
    fun onSelectResizeSize(newSize: Int) {
        val palette = viewModel.colorPalette.value ?: return
        val colorMap = viewModel.colorMap.value ?: return
        val newColorMap = ColorMap.create(newSize, newSize)

        // Half the size difference is the offset. Example: 32 to 16 gives sizeDiff 16 and offset
        // 8, so new (0,0) takes old (8,8); 16 to 32 places old (0,0) at new (8,8). An odd
        // difference rounds the offset down.
        val sizeDiff = Math.abs(colorMap.width - newSize)
        if (newSize < colorMap.width) {
            for (x in 0 until newColorMap.width) {
                for (y in 0 until newColorMap.height) {
                    newColorMap.setColor(x, y, colorMap.getColor(sizeDiff / 2 + x, sizeDiff / 2 + y))
                }
            }
        } else {
            for (x in 0 until colorMap.width) {
                for (y in 0 until colorMap.height) {
                    newColorMap.setColor(sizeDiff / 2 + x, sizeDiff / 2 + y, colorMap.getColor(x, y))
                }
            }
        }

        viewModel.colorMap.value = newColorMap
        saveData(newColorMap, palette)
        historyStacker.push(History.create(newColorMap, palette))
    }

    fun onClickPost() {
        navigator.showPostWork(viewModel.canvasId.value ?: return)

        analytics.logEvent(LogEvent.DrawNavigationPostClicked())
    }

    /**
     * Replaces the map with a fresh one of the same size from ColorMap.create and records it, so
     * the clear can be undone.
     */
    fun onClickClearFromDialog() {
        val colorMap = viewModel.colorMap.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return

        val clearedColorMap = ColorMap.create(colorMap.width, colorMap.height)

        viewModel.colorMap.value = clearedColorMap
        saveData(clearedColorMap, colorPalette)
        historyStacker.push(History.create(clearedColorMap, colorPalette))
    }

    /**
     * Selecting the entry that is already selected does nothing; otherwise the index and current
     * color change with no history entry.
     */
    fun updateColorPaletteIndex(index: Int) {
        if (viewModel.colorPaletteIndex.value == index) return

        val colorPalette = viewModel.colorPalette.value ?: return
        val colors = colorPalette.colors
        viewModel.colorPaletteIndex.value = index
        viewModel.currentColor.value = colors[index]
    }

    /**
     * Starts a gesture. Draw and Line paint the touched cell at once; the selection and circle
     * modes only advance to their next step.
     */
    fun pushButtonDown(currentPoint: Point) {
        // Set before the null checks, so even a press that returns early arms pointerUpdated and
        // pushButtonUp.
        isCancelDraw = true
        val drawMode = viewModel.drawMode.value ?: return
        val newColor = viewModel.currentColor.value ?: return
        val newColorMap = viewModel.colorMap.value ?: return

        when (drawMode) {
            DrawMode.Draw -> {
                newColorMap.setColor(currentPoint.x, currentPoint.y, newColor)
                viewModel.colorMap.value = newColorMap

                // Pixel-perfect strokes keep a snapshot taken after the first dot and start the
                // point list with that dot.
                if (viewModel.isEnabledPixelPerfect.value ?: return) {
                    colorMapWhenButtonPushed = newColorMap.deepCopy()

                    drawContinuityPoints = mutableListOf(Point(currentPoint.x, currentPoint.y))
                }
            }
            DrawMode.Line -> {
                newColorMap.setColor(currentPoint.x, currentPoint.y, newColor)
                viewModel.colorMap.value = newColorMap

                // The line preview is redrawn from this snapshot on every move, so only the line
                // to the latest point stays visible.
                colorMapWhenButtonPushed = newColorMap.deepCopy()
                lineStartPoint = Point(currentPoint.x, currentPoint.y)
            }
            DrawMode.RectSelectLeftTop -> {
                viewModel.drawMode.value = DrawMode.RectSelectRightBottom
            }
            DrawMode.CircleLeftTop -> {
                // The circle starts as a 1x1 floating map in the current color; pointerUpdated
                // grows it to the dragged size.
                val movingColorMap = ColorMap.create(1, 1, newColor)
                viewModel.movingColorMap.value = movingColorMap
                viewModel.drawMode.value = DrawMode.CircleRightBottom
            }
        }
    }

    /**
     * Ends a gesture begun by pushButtonDown and either records the result or advances the
     * selection and circle state machines.
     */
    fun pushButtonUp(
        canvasViewColorMap: ColorMap,
        currentPoint: Point,
        rectSelectLeftTopPoint: Point,
        rectSelectXCellCount: Int,
        rectSelectYCellCount: Int
    ) {
        // Clearing the flag here ensures a single release is handled once, and nothing is done
        // after a cancelled gesture.
        if (!isCancelDraw) return
        isCancelDraw = false
        val drawMode = viewModel.drawMode.value ?: return
        // Despite its name this is the live canvas map, not the floating selection.
        val movingColorMap = viewModel.colorMap.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return

        when (drawMode) {
            // The map was already updated during the stroke, so release only persists it and
            // pushes a history entry.
            DrawMode.Draw, DrawMode.Line -> {
                saveData(movingColorMap, colorPalette)
                historyStacker.push(History.create(movingColorMap, colorPalette))
            }
            DrawMode.Bucket -> {
                val newColor = viewModel.currentColor.value ?: return
                val newColorMap = createFilledColorMap(movingColorMap, newColor, currentPoint)
                // createFilledColorMap returns the same map when the touched cell already has the
                // color, so an unchanged fill is neither saved nor recorded.
                if (movingColorMap.isSameContent(newColorMap)) return

                viewModel.colorMap.value = newColorMap
                saveData(newColorMap, colorPalette)
                historyStacker.push(History.create(newColorMap, colorPalette))

                analytics.logEvent(LogEvent.DrawBucketClicked())
            }
            DrawMode.RectSelectRightBottom -> {
                if (settingService.movedByRectCount < SHOW_RECT_TUTORIAL_COUNT) {
                    view.showMessage(applicationContext.getString(R.string.rect_tutorial_decide_move))
                }

                // Lifts the selected rectangle into a new floating map of the selected cell counts
                // and marks the vacated cells with -1 on a copy of the canvas.
                val nextMovingColorMap = ColorMap.create(rectSelectXCellCount, rectSelectYCellCount)
                val filledColorMap = viewModel.colorMap.value ?: return
                val nextColorMap = filledColorMap.deepCopy()
                for (x in 0 until nextMovingColorMap.width) {
                    for (y in 0 until nextMovingColorMap.height) {
                        nextMovingColorMap.setColor(x, y, movingColorMap.getColor(rectSelectLeftTopPoint.x + x, rectSelectLeftTopPoint.y + y))
                        nextColorMap.setColor(rectSelectLeftTopPoint.x + x, rectSelectLeftTopPoint.y + y, -1)
                    }
                }
                viewModel.colorMap.value = nextColorMap
                viewModel.movingColorMap.value = nextMovingColorMap
                viewModel.drawMode.value = DrawMode.RectSelectMoving
            }
            // A second release while a selection floats commits it at its current position.
            DrawMode.RectSelectMoving -> decideRectSelect(canvasViewColorMap, rectSelectLeftTopPoint)
            DrawMode.CircleRightBottom -> {
                if (settingService.createdCircleCount < SHOW_CIRCLE_TUTORIAL_COUNT) {
                    view.showMessage(applicationContext.getString(R.string.circle_tutorial_move))
                }
                viewModel.drawMode.value = DrawMode.CircleMoving
            }
            DrawMode.CircleMoving -> decideCircle(canvasViewColorMap, rectSelectLeftTopPoint)
        }
    }

    /**
     * Handles pointer motion during an active gesture; only Draw, Line and the circle sizing step
     * react.
     */
    fun pointerUpdated(
        updatePoint: UpdatePoint,
        rectSelectXCellCount: Int,
        rectSelectYCellCount: Int
    ) {
        if (!isCancelDraw) return
        val newColor = viewModel.currentColor.value ?: return
        val newColorMap = viewModel.colorMap.value ?: return
        val drawMode = viewModel.drawMode.value ?: return

        when (drawMode) {
            DrawMode.Draw -> {
                // The segment excludes its start point, which was painted on the previous update
                // or at button press.
                val points = getLinePoints(updatePoint.prePoint, updatePoint.newPoint, includeFromPoint = false)
                if (viewModel.isEnabledPixelPerfect.value == true) {
                    drawContinuityPoints.addAll(points)
                    val pixelPerfectPoints = getPixelPerfectPoints(drawContinuityPoints)

                    // The pixel-perfect result is rebuilt over the whole stroke from the
                    // press-time snapshot, so corners removed by the filter disappear even if they
                    // were painted by an earlier update.
                    val tmpColorMap = colorMapWhenButtonPushed.deepCopy()
                    for (point in pixelPerfectPoints) {
                        tmpColorMap.setColor(point.x, point.y, newColor)
                    }
                    viewModel.colorMap.value = tmpColorMap
                } else {
                    for (point in points) {
                        newColorMap.setColor(point.x, point.y, newColor)
                    }
                    viewModel.colorMap.value = newColorMap
                }
            }
            DrawMode.Line -> {
                // Each move redraws the full line from the press point on a fresh snapshot copy,
                // replacing the previous preview.
                val tmpColorMap = colorMapWhenButtonPushed.deepCopy()
                for (point in getLinePoints(lineStartPoint, updatePoint.newPoint)) {
                    tmpColorMap.setColor(point.x, point.y, newColor)
                }
                viewModel.colorMap.value = tmpColorMap
            }
            DrawMode.CircleRightBottom -> {
                // The floating circle is rebuilt at the current selection size on each move; it is
                // only written into the canvas by decideCircle.
                val circleColorMap = createCircleColorMap(newColor, rectSelectXCellCount, rectSelectYCellCount)
                viewModel.movingColorMap.value = circleColorMap
            }
        }
    }

    fun showSaveImage() {
        val colorMap = viewModel.colorMap.value ?: return
        val width = colorMap.width
        val scales = applicationContext.resources.getIntArray(R.array.save_scales)
        view.showSaveScaleDialog(
            Array(scales.size) { String.format(applicationContext.getString(R.string.select_scale), scales[it] * width) },
            scales
        )
    }

    /**
     * Lists every save scale plus one extra entry scaled toward TWITTER_SHARE_SIZE as the last
     * option.
     */
    fun showShareImage() {
        val colorMap = viewModel.colorMap.value ?: return
        val size = colorMap.width
        val scales = applicationContext.resources.getIntArray(R.array.save_scales)
        // Integer division: a 32-wide canvas gives 384 / 32 = 12, labelled 384; a 160-wide canvas
        // gives 2, labelled 320.
        val shareSizeScale = TWITTER_SHARE_SIZE / size

        view.showShareScaleDialog(
            Array(scales.size + 1) {
                if (it == scales.size)
                    String.format(applicationContext.getString(R.string.share_scale), shareSizeScale * size)
                else
                    String.format(applicationContext.getString(R.string.select_scale), scales[it] * size)
            },
            IntArray(scales.size + 1) {
                if (it == scales.size)
                    shareSizeScale
                else
                    scales[it]
            }
        )
    }

    /**
     * Renders the map at the chosen scale and reports success whenever the storage helper returns
     * a non-null result.
     */
    fun onSelectSaveImageSize(scale: Int) {
        val colorMap = viewModel.colorMap.value ?: return
        val bitmap = colorMap.getBitmap(scale)

        val fileName = Utils.getFileNameDateFormat()

        if (Utils.saveImageToExternalStorage(applicationContext, bitmap, fileName) != null) {
            view.showMessage(applicationContext.getString(R.string.save_success))
        } else {
            view.showMessage(applicationContext.getString(R.string.save_failure))
        }
    }

    /**
     * Shares the scaled image with the canvas title from the DAO followed by the hashtag.
     */
    fun onSelectShareImageSize(scale: Int) {
        val colorMap = viewModel.colorMap.value ?: return
        val canvasId = viewModel.canvasId.value ?: return
        val bitmap = colorMap.getBitmap(scale)

        val title = canvasDao.findById(canvasId).title
        val shareText = title + " #norlalia"

        Utils.share(applicationContext, shareText, bitmap)
    }

    /**
     * Only in pen mode, a pan that starts mid-gesture cancels the gesture; onScaleBegin below does
     * the same for pinch.
     */
    fun onPanBegin(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        if (!(viewModel.isEnabledPenMode.value ?: return)) return

        if (isCancelDraw) cancelDrawing(canvasViewColorMap, rectSelectLeftTopPoint)
    }

    fun onScaleBegin(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        if (!(viewModel.isEnabledPenMode.value ?: return)) return

        if (isCancelDraw) cancelDrawing(canvasViewColorMap, rectSelectLeftTopPoint)
    }

    /**
     * Aborts the active gesture: strokes are rolled back to the last history entry, sizing steps
     * fall back to their first step, and floating selections or circles are committed rather than
     * dropped.
     */
    private fun cancelDrawing(
        canvasViewColorMap: ColorMap,
        rectSelectLeftTopPoint: Point
    ) {
        isCancelDraw = false
        when (viewModel.drawMode.value ?: return) {
            DrawMode.Draw, DrawMode.Line -> {
                // Works because the stroke was not yet pushed to history, so the last entry is the
                // canvas from before the press.
                historyStacker.last()?.let { viewModel.colorMap.value = it.colorMap }
            }
            DrawMode.RectSelectRightBottom -> {
                viewModel.drawMode.value = DrawMode.RectSelectLeftTop
            }
            DrawMode.RectSelectMoving -> decideRectSelect(canvasViewColorMap, rectSelectLeftTopPoint)
            DrawMode.CircleRightBottom -> {
                viewModel.drawMode.value = DrawMode.CircleLeftTop
            }
            DrawMode.CircleMoving -> decideCircle(canvasViewColorMap, rectSelectLeftTopPoint)
        }
    }

    /**
     * Writes every cell of the floating rectangle, transparent ones included, at the given
     * top-left, clipping to the canvas, then returns to the first selection step and records the
     * result.
     */
    private fun decideRectSelect(canvasViewColorMap: ColorMap, rectSelectLeftTopPoint: Point) {
        val colorPalette = viewModel.colorPalette.value ?: return
        val movingColorMap = viewModel.movingColorMap.value ?: return
        for (x in 0 until movingColorMap.width) {
            for (y in 0 until movingColorMap.height) {
                if (rectSelectLeftTopPoint.x + x >= 0 &&
                        rectSelectLeftTopPoint.y + y >= 0 &&
                        rectSelectLeftTopPoint.x + x < canvasViewColorMap.width &&
                        rectSelectLeftTopPoint.y + y < canvasViewColorMap.height) {
                    canvasViewColorMap.setColor(rectSelectLeftTopPoint.x + x, rectSelectLeftTopPoint.y + y, movingColorMap.getColor(x, y))
                }
            }
        }
        viewModel.colorMap.value = canvasViewColorMap
        viewModel.drawMode.value = DrawMode.RectSelectLeftTop
        settingService.incrementMovedByRectCount()
        saveData(canvasViewColorMap, colorPalette)
        historyStacker.push(History.create(canvasViewColorMap, colorPalette))

        // Ends the continuous-copy run, so the next paste of a new selection shows the "paste and
        // copied" message again.
        viewModel.isEnableContinuousCopy.value = false
    }

    /**
     * Unlike decideRectSelect, transparent cells are skipped, so only the outline lands and the
     * canvas inside and around the circle keeps its pixels.
     */
    private fun decideCircle(canvasViewColorMap: ColorMap, rectSelectLeftTopPoint: Point) {
        val colorPalette = viewModel.colorPalette.value ?: return
        val movingColorMap = viewModel.movingColorMap.value ?: return
        for (x in 0 until movingColorMap.width) {
            for (y in 0 until movingColorMap.height) {
                val movedColor = movingColorMap.getColor(x, y)
                if (rectSelectLeftTopPoint.x + x >= 0 &&
                    rectSelectLeftTopPoint.y + y >= 0 &&
                    rectSelectLeftTopPoint.x + x < canvasViewColorMap.width &&
                    rectSelectLeftTopPoint.y + y < canvasViewColorMap.height &&
                    movedColor != Color.TRANSPARENT) {
                    canvasViewColorMap.setColor(rectSelectLeftTopPoint.x + x, rectSelectLeftTopPoint.y + y, movedColor)
                }
            }
        }
        viewModel.colorMap.value = canvasViewColorMap
        viewModel.drawMode.value = DrawMode.CircleLeftTop
        settingService.incrementCreatedCircleCount()
        saveData(canvasViewColorMap, colorPalette)
        historyStacker.push(History.create(canvasViewColorMap, colorPalette))
    }

    /**
     * Persists the map and palette asynchronously for the current canvas id; on success the view
     * is told to set its result, errors are ignored. With no canvas id nothing is saved.
     */
    private fun saveData(colorMap: ColorMap, colorPalette: ColorPalette) {
        val canvasId = viewModel.canvasId.value ?: return
        disposables += updateCanvasPixelsService.execute(canvasId, colorMap, colorPalette)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action { view.setResultOk() }, Consumer<Throwable> {
                // 通常起こらない
            })
    }

    /**
     * Bresenham line from moveToPoint to lineToPoint. Example (0,0) to (3,1): dx 3, dy 1, err 2;
     * steps give (1,0), (2,1), (3,1), so with the start included the result is (0,0), (1,0),
     * (2,1), (3,1).
     */
    private fun getLinePoints(moveToPoint: Point, lineToPoint: Point, includeFromPoint: Boolean = true): List<Point> {
        // ブレゼンハムの直線アルゴリズムで直線の各座標を丸める
        var x = moveToPoint.x
        var y = moveToPoint.y
        val linePoints = ArrayList<Point>()
        if (includeFromPoint) linePoints.add(Point(x, y))
        // Equal endpoints return only the start, or an empty list when includeFromPoint is false.
        if (moveToPoint.x == lineToPoint.x && moveToPoint.y == lineToPoint.y) return linePoints

        val dx = Math.abs(lineToPoint.x - moveToPoint.x)
        val dy = Math.abs(lineToPoint.y - moveToPoint.y)

        val sx = if (moveToPoint.x < lineToPoint.x) 1 else -1
        val sy = if (moveToPoint.y < lineToPoint.y) 1 else -1

        // err tracks how far the ideal line has drifted; e2 > -dy steps x, e2 < dx steps y, and
        // both together make a diagonal step.
        var err = dx - dy

        while (x != lineToPoint.x || y != lineToPoint.y) {
            val e2 = 2 * err

            if (e2 > -dy) {
                err -= dy
                x += sx
            }

            if (e2 < dx) {
                err += dx
                y += sy
            }

            linePoints.add(Point(x, y))
        }

        return linePoints
    }

    /**
     * Removes the middle pixel of L-shaped corners so a freehand stroke stays one pixel thin;
     * input must be ordered stroke points.
     */
    private fun getPixelPerfectPoints(points: List<Point>): List<Point> {
        if (points.isEmpty()) return listOf()
        (viewModel.currentColor.value ?: return listOf())

        val resultPoints = ArrayList<Point>()
        resultPoints.add(Point(points[0].x, points[0].y))

        var i = 0
        while (i < points.size) {
            // Only interior points can be a corner, since the check needs both neighbours.
            if (i > 0 && i + 1 < points.size) {
                // X または Y の座標が一緒でかつ、P1 P2 P3 の時、 P1 P3 が対角の場合は P2 を飛ばして P3 を追加する
                if ((points[i - 1].x == points[i].x || points[i - 1].y == points[i].y) &&
                    (points[i + 1].x == points[i].x || points[i + 1].y == points[i].y) &&
                    points[i - 1].x != points[i + 1].x &&
                    points[i - 1].y != points[i + 1].y) {
                    // Example: (0,0), (1,0), (1,1): at i = 1 the neighbours share a row and a
                    // column with (1,0) and are diagonal to each other, so i moves to 2 and (1,1)
                    // is added instead; the result is (0,0), (0,0), (1,1) because the first point
                    // is added both before the loop and at i = 0.
                    i++
                }
            }

            resultPoints.add(Point(points[i].x, points[i].y))
            i++
        }

        return resultPoints
    }

    /**
     * Four-way flood fill using an explicit stack; it recolors every cell connected to startPoint
     * that has the start cell's original color.
     */
    private fun createFilledColorMap(colorMap: ColorMap, color: Int, startPoint: Point): ColorMap {
        // Returning early when the target color is already present also prevents endless looping,
        // since filled cells would keep matching changeColor.
        if (colorMap.getColor(startPoint.x, startPoint.y) == color) return colorMap

        val changeColor = colorMap.getColor(startPoint.x, startPoint.y)
        val filledColorMap = colorMap.deepCopy()

        val stack = Stack<Point>()
        // Cells are colored when pushed, not when popped, so each cell enters the stack at most
        // once.
        filledColorMap.setColor(startPoint.x, startPoint.y, color)
        stack.add(Point(startPoint.x, startPoint.y))

        while (!stack.isEmpty()) {
            val p = stack.pop()
            if (p.y - 1 >= 0 && filledColorMap.getColor(p.x, p.y - 1) == changeColor) {
                filledColorMap.setColor(p.x, p.y - 1, color)
                stack.add(Point(p.x, p.y - 1))
            }
            if (p.y + 1 < filledColorMap.height && filledColorMap.getColor(p.x, p.y + 1) == changeColor) {
                filledColorMap.setColor(p.x, p.y + 1, color)
                stack.add(Point(p.x, p.y + 1))
            }
            if (p.x - 1 >= 0 && filledColorMap.getColor(p.x - 1, p.y) == changeColor) {
                filledColorMap.setColor(p.x - 1, p.y, color)
                stack.add(Point(p.x - 1, p.y))
            }
            if (p.x + 1 < filledColorMap.width && filledColorMap.getColor(p.x + 1, p.y) == changeColor) {
                filledColorMap.setColor(p.x + 1, p.y, color)
                stack.add(Point(p.x + 1, p.y))
            }
        }

        return filledColorMap
    }

    /**
     * Builds a transparent map of the given size holding an ellipse outline in color; small sizes
     * use hand-made shapes and larger ones Bresenham's ellipse algorithm.
     */
    private fun createCircleColorMap(color: Int, xPixels: Int, yPixels: Int): ColorMap {
        val result = ColorMap.create(xPixels, yPixels, Color.TRANSPARENT)

        // A side of 1 or 2 has no inside, so the whole rectangle is filled: every cell starts
        // transparent, so the fill from (0,0) reaches all of them, e.g. 2x5 becomes a solid block.
        if (xPixels <= 2 || yPixels <= 2) {
            return createFilledColorMap(result, color, Point(0, 0))
        }
        // Width 3: a single top and bottom cell in the middle column plus full side columns, e.g.
        // 3x5 gives (1,0), (1,4), and x 0 and 2 for y 1 to 3; the three branches after this follow
        // the same pattern.
        if (xPixels == 3) {
            result.setColor(1, 0, color)
            result.setColor(1, yPixels - 1, color)
            for (y in 1 until yPixels - 1) {
                result.setColor(0, y, color)
                result.setColor(2, y, color)
            }
            return result
        }
        if (yPixels == 3) {
            result.setColor(0, 1, color)
            result.setColor(xPixels - 1, 1, color)
            for (x in 1 until xPixels - 1) {
                result.setColor(x, 0, color)
                result.setColor(x, 2, color)
            }
            return result
        }
        if (xPixels == 4) {
            result.setColor(1, 0, color)
            result.setColor(2, 0, color)
            result.setColor(1, yPixels - 1, color)
            result.setColor(2, yPixels - 1, color)
            for (y in 1 until yPixels - 1) {
                result.setColor(0, y, color)
                result.setColor(3, y, color)
            }
            return result
        }
        if (yPixels == 4) {
            result.setColor(0, 1, color)
            result.setColor(0, 2, color)
            result.setColor(xPixels - 1, 1, color)
            result.setColor(xPixels - 1, 2, color)
            for (x in 1 until xPixels - 1) {
                result.setColor(x, 0, color)
                result.setColor(x, 3, color)
            }
            return result
        }

        // for ellipse (ブレゼンハムの楕円アルゴリズム)
        val a = xPixels - 1
        // a and b are the width and height in cell steps; b1 is 1 for an even cell height and
        // selects the two middle rows instead of one.
        val b = yPixels - 1
        val b1 = b and 1
        var dx = (1 - a) * 4 * b * b
        var dy = (b1 + 1) * 4 * a * a
        // error value e_xy
        var err = dx + dy + b1 * a * a
        var e2: Int
        // left and right x coordinates
        var x0 = 0
        var x1 = xPixels - 1
        // start at the middle row of the ellipse
        var y0 = (b + 1) / 2
        // y0 walks down and y1 walks up from the middle row(s), while x0 and x1 move inward from
        // the sides, so each pass plots four mirrored points.
        var y1 = y0 - b1
        val dx2 = 8 * a * a
        val dy2 = 8 * b * b

        // Example 5x5: a = b = 4, y0 = y1 = 2; the passes plot (0,2)/(4,2), then
        // (0,1..3)/(4,1..3), then (1,0),(3,0),(1,4),(3,4), then (2,0),(2,4), giving a round ring
        // of 12 cells.
        do {
            // i. Quadrant
            result.setColor(x1, y0, color)
            // ii. Quadrant
            result.setColor(x0, y0, color)
            // iii. Quadrant
            result.setColor(x0, y1, color)
            // iv. Quadrant
            result.setColor(x1, y1, color)

            e2 = 2 * err
            // y step
            if (e2 <= dy) {
                y0++
                y1--
                dy += dx2
                err += dy
            }
            // x step
            if (e2 >= dx || 2 * err > dy) {
                x0++
                x1--
                dx += dy2
                err += dx
            }
        } while (x0 <= x1)

        // finish tip of ellipse
        while (y0 - y1 < b) {
            // For flat ellipses the x walk can end before the rows reach the top and bottom, so
            // the remaining rows get cells just outside the final x positions.
            result.setColor(x0 - 1, y0, color)
            result.setColor(x1 + 1, y0, color)
            y0++
            result.setColor(x0 - 1, y1, color)
            result.setColor(x1 + 1, y1, color)
            y1--
        }

        return result
    }

    /**
     * Live recolor during color editing; it records no history, so finishedToChangeColor must be
     * called when editing ends.
     */
    fun changeCurrentColor(newColor: Int) {
        updateCurrentColor(newColor)
    }

    /**
     * Saves and records the state once after a run of changeCurrentColor calls, so the edit undoes
     * as a single step.
     */
    fun finishedToChangeColor() {
        val palette = viewModel.colorPalette.value ?: return
        val map = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map, palette))
        saveData(map, palette)
    }

    /**
     * Each HSV step recolors the selected palette entry and its pixels, then saves and records
     * right away, so each step is a separate undo entry; the five methods below follow the same
     * pattern.
     */
    fun decrementHue() {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val color = palette.colors[index]
        val hsv = HSV.convert(color)
        hsv.decrementHue()
        updateCurrentColor(hsv.color)
        val palette2 = viewModel.colorPalette.value ?: return
        val map2 = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map2, palette2))
        saveData(map2, palette2)
    }

    fun incrementHue() {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val color = palette.colors[index]
        val hsv = HSV.convert(color)
        hsv.incrementHue()
        updateCurrentColor(hsv.color)
        val palette2 = viewModel.colorPalette.value ?: return
        val map2 = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map2, palette2))
        saveData(map2, palette2)
    }

    fun decrementSaturation() {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val color = palette.colors[index]
        val hsv = HSV.convert(color)
        hsv.decrementSaturation()
        updateCurrentColor(hsv.color)
        val palette2 = viewModel.colorPalette.value ?: return
        val map2 = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map2, palette2))
        saveData(map2, palette2)
    }

    fun incrementSaturation() {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val color = palette.colors[index]
        val hsv = HSV.convert(color)
        hsv.incrementSaturation()
        updateCurrentColor(hsv.color)
        val palette2 = viewModel.colorPalette.value ?: return
        val map2 = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map2, palette2))
        saveData(map2, palette2)
    }

    fun decrementBrightness() {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val color = palette.colors[index]
        val hsv = HSV.convert(color)
        hsv.decrementBrightness()
        updateCurrentColor(hsv.color)
        val palette2 = viewModel.colorPalette.value ?: return
        val map2 = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map2, palette2))
        saveData(map2, palette2)
    }

    fun incrementBrightness() {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val color = palette.colors[index]
        val hsv = HSV.convert(color)
        hsv.incrementBrightness()
        updateCurrentColor(hsv.color)
        val palette2 = viewModel.colorPalette.value ?: return
        val map2 = viewModel.colorMap.value ?: return
        historyStacker.push(History.create(map2, palette2))
        saveData(map2, palette2)
    }

    /**
     * Replaces the selected palette entry and every canvas pixel of its old color with newColor,
     * using deepCopy results rather than editing the live map and palette.
     */
    private fun updateCurrentColor(newColor: Int) {
        val palette = viewModel.colorPalette.value ?: return
        val index = viewModel.colorPaletteIndex.value ?: return
        val map = viewModel.colorMap.value ?: return
        val color = palette.colors[index]
        val map2 = map.deepCopy()
        for (x in 0 until map2.width) {
            for (y in 0 until map2.height) {
                // Matching is by exact color value. If newColor equals another palette entry, the
                // recolored pixels become indistinguishable from that entry's pixels.
                if (map2.getColor(x, y) == color) {
                    map2.setColor(x, y, newColor)
                }
            }
        }
        val plt = palette.deepCopy()
        val colors = plt.colors
        // Writes into the copy's color array before a new palette is created from it.
        colors[index] = newColor
        val palette2 = ColorPalette.create(colors)
        viewModel.colorMap.value = map2
        viewModel.colorPalette.value = palette2
        viewModel.currentColor.value = newColor
    }

    fun onClickDrawPrevent() {
        viewModel.isVisibleEditPaletteView.value = false
    }

    /**
     * Toggles the palette editor; does nothing while its visibility is unset.
     */
    fun onClickPalette() {
        val visible = viewModel.isVisibleEditPaletteView.value ?: return
        viewModel.isVisibleEditPaletteView.value = !visible
    }

    /**
     * Each tab handler leaves the value untouched when its tab is already selected or nothing is
     * selected yet.
     */
    fun onClickEditColorPreset() {
        val index = viewModel.selectedEditColorTabIndex.value ?: return
        if (index == EDIT_COLOR_TAB_INDEX_PRESET) return
        viewModel.selectedEditColorTabIndex.value = EDIT_COLOR_TAB_INDEX_PRESET
    }

    fun onClickEditColorValue() {
        val index = viewModel.selectedEditColorTabIndex.value ?: return
        if (index == EDIT_COLOR_TAB_INDEX_VALUE) return
        viewModel.selectedEditColorTabIndex.value = EDIT_COLOR_TAB_INDEX_VALUE
    }

    fun onClickEditColorDorsaVan() {
        val index = viewModel.selectedEditColorTabIndex.value ?: return
        if (index == EDIT_COLOR_TAB_INDEX_MY_PALETTE) return
        viewModel.selectedEditColorTabIndex.value = EDIT_COLOR_TAB_INDEX_MY_PALETTE
    }

    /**
     * Restarts paging from an empty key and shows a single loading row until the first page
     * arrives.
     */
    fun reloadMyPalettes() {
        loadingMyPalettes = false
        pagingKeyMyPalettes = PagingKey.empty()
        // The list is replaced outright, discarding pages loaded before.
        viewModel.editColorDorsaVanItems.value = listOf(InfoViewModel().apply {
            infoViewType.value = InfoView.Type.Loading
        })

        loadingMyPalettes = true
        disposables += getMyPalettesService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { (myPalettes, pagingKey, _) ->
                loadingMyPalettes = false
                pagingKeyMyPalettes = pagingKey

                viewModel.editColorDorsaVanItems.value = myPalettes.map { palette ->
                    DorsaVanColorsViewModel(palette.title, palette.intColors)
                }
                // An End row is appended when no further page exists, so the list shows it has
                // reached its end.
                if (!pagingKeyMyPalettes.existsNextPage) {
                    viewModel.editColorDorsaVanItems.value?.also {
                        viewModel.editColorDorsaVanItems.value = it + listOf(InfoViewModel().apply {
                            infoViewType.value = InfoView.Type.End
                        })
                    }
                }
            }, Consumer { loadingMyPalettes = false })
    }

    /**
     * Appends the next page of palettes; it does nothing on the last page or while a request is
     * running.
     */
    fun loadNextMyPalettes() {
        if (!pagingKeyMyPalettes.existsNextPage || loadingMyPalettes) return
        loadingMyPalettes = true

        disposables += getMyPalettesService.next(pagingKeyMyPalettes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { (myPalettes, pagingKey, _) ->
                loadingMyPalettes = false
                pagingKeyMyPalettes = pagingKey

                // The new page is appended only when a list is present; if the value is null the
                // fetched palettes are dropped.
                viewModel.editColorDorsaVanItems.value?.also {
                    viewModel.editColorDorsaVanItems.value = it + myPalettes.map { palette ->
                        DorsaVanColorsViewModel(palette.title, palette.intColors)
                    }
                    if (!pagingKeyMyPalettes.existsNextPage) {
                        viewModel.editColorDorsaVanItems.value?.also {
                            viewModel.editColorDorsaVanItems.value = it + listOf(InfoViewModel().apply {
                                infoViewType.value = InfoView.Type.End
                            })
                        }
                    }
                }
            }, Consumer { loadingMyPalettes = false })
    }

    /**
     * Logs the change, stores it as a user property, persists it and updates the view model; the
     * pen-mode switch below follows the same order.
     */
    fun onCheckedChangedPixelPerfectSwitch(isEnabled: Boolean) {
        analytics.logEvent(if (isEnabled) LogEvent.EnabledPixelPerfect() else LogEvent.DisabledPixelPerfect())
        analytics.setUserProperty("is_enabled_pixel_perfect", isEnabled.toString())
        settingService.isEnabledPixelPerfect = isEnabled
        viewModel.isEnabledPixelPerfect.value = isEnabled
    }

    fun onCheckedChangedPenModeSwitch(isEnabled: Boolean) {
        analytics.logEvent(if (isEnabled) LogEvent.EnabledPenMode() else LogEvent.DisabledPenMode())
        analytics.setUserProperty("is_enabled_pen_mode", isEnabled.toString())
        settingService.isEnabledPenMode = isEnabled
        viewModel.isEnabledPenMode.value = isEnabled
    }

    /**
     * Ignores callbacks that report the state already held. Turning on asks for confirmation when
     * another recording exists; turning off always asks for confirmation.
     */
    fun onCheckedChangedTimeLapseSwitch(isEnabled: Boolean) {
        val canvasId = viewModel.canvasId.value ?: return
        if (viewModel.isEnabledTimeLapse.value == isEnabled) return

        if (isEnabled) {
            // 0 in timeLapseRecordedCanvasId means no canvas is being recorded.
            if (settingService.timeLapseRecordedCanvasId != 0) {
                view.showConfirmOverrideTimeLapse()
            } else {
                analytics.logEvent(LogEvent.EnabledTimeLapse(canvasId.toInt()))
                startTimeLapse()
            }
        } else {
            view.showConfirmDiscardTimeLapse()
        }
    }

    /**
     * Encodes the recorded frames plus the current canvas into an animated GIF on the io
     * scheduler, showing a centered loading state until the result is reported on the main thread.
     */
    fun onClickExportTimeLapse() {
        val canvasId = viewModel.canvasId.value ?: return
        val colorMap = viewModel.colorMap.value ?: return
        viewModel.infoViewState.value = InfoView.Type.LoadingCenter

        // The current canvas is the first record, so it is the first frame and gets the longer
        // delay.
        disposables += Completable.create { emitter ->
            val records = listOf(TimeLapseRecord(
                canvasId = canvasId.toInt(),
                pixelData = colorMap.stringPixels,
                width = colorMap.width,
                height = colorMap.height,
                createdAt = Calendar.getInstance().time)
            ) + timeLapseRecordDao.findAllByCanvasId(canvasId.toInt())

            val max = 100
            // Caps output near 100 frames. Example: 250 records give sampleRate 3, keeping index 0
            // and every index where (i + 1) % 3 == 0 (2, 5, 8, ...), about 84 frames; under 100
            // records the rate is 1 and all are kept.
            val sampleRate = records.size / max + 1
            val sampledRecords = ArrayList<TimeLapseRecord>()
            for (i in records.indices) {
                if (i == 0 || sampleRate <= 1 || (i + 1) % sampleRate == 0) {
                    sampledRecords.add(records[i])
                }
            }

            val gifEncoder = AnimatedGifEncoder()
            val fileName = "norlalia_time_lapse_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            // Output goes to a norlalia folder under external storage with a timestamped name; a
            // failure to open the stream is reported as an error.
            val gifFile = File(Environment.getExternalStorageDirectory(), "norlalia")
            gifFile.mkdirs()
            val f = File(gifFile, "$fileName.gif")
            try {
                gifEncoder.start(FileOutputStream(f))
            } catch (e: FileNotFoundException) {
                emitter.onError(e)
                return@create
            }

            // A 160-wide canvas encodes at 320 pixels, any other width at 384; the per-frame scale
            // is imageSize divided by the current canvas width, e.g. 32 wide gives 12.
            val imageSize = if (colorMap.width == 160) 320 else 384
            gifEncoder.setSize(imageSize, imageSize)
            gifEncoder.setRepeat(0)

            for (i in sampledRecords.indices) {
                val sampledRecord = sampledRecords[i]
                val timeLapseColorMap = ColorMap.create(sampledRecord.pixelData, sampledRecord.width, sampledRecord.height)
                var bitmap = timeLapseColorMap.getBitmap(imageSize / colorMap.width)

                // Runs whenever the record's cell width differs from imageSize; scaling with
                // filtering off keeps hard pixel edges and brings frames stored at another canvas
                // size to the same square size.
                if (imageSize != timeLapseColorMap.width) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, false)
                }

                // The first frame is held for 1000 ms and every later frame for 300 ms.
                if (i == 0) {
                    gifEncoder.setDelay(1000)
                } else {
                    gifEncoder.setDelay(300)
                }
                gifEncoder.addFrame(bitmap)
            }
            gifEncoder.finish()

            // Asks the media scanner to index the new file so it appears in galleries.
            MediaScannerConnection.scanFile(applicationContext, arrayOf(f.toString()), null, null)

            emitter.onComplete()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action {
            viewModel.infoViewState.value = InfoView.Type.None
            view.showMessage(applicationContext.getString(R.string.save_success))
        }, Consumer {
            viewModel.infoViewState.value = InfoView.Type.None
            view.showMessage(applicationContext.getString(R.string.save_failure))
        })
    }

    /**
     * Confirmed discard: clears the recorded canvas id, turns the switch off and deletes all
     * time-lapse records.
     */
    fun discardTimeLapseSelected() {
        val canvasId = viewModel.canvasId.value ?: return
        analytics.logEvent(LogEvent.DisabledTimeLapse(canvasId.toInt()))
        settingService.timeLapseRecordedCanvasId = 0
        viewModel.isEnabledTimeLapse.value = false
        timeLapseRecordDao.deleteAll()
    }

    /**
     * Declining the discard turns the switch back on, since the user had already turned it off.
     */
    fun discardTimeLapseCanceled() {
        viewModel.isEnabledTimeLapse.value = true
    }

    /**
     * Confirmed override deletes all existing records, then starts recording this canvas.
     */
    fun overrideTimeLapseSelected() {
        val canvasId = viewModel.canvasId.value ?: return
        analytics.logEvent(LogEvent.OverrideTimeLapse(canvasId.toInt()))
        timeLapseRecordDao.deleteAll()
        startTimeLapse()
    }

    /**
     * Declining the override reports the switch as on.
     */
    fun overrideTimeLapseCanceled() {
        viewModel.isEnabledTimeLapse.value = true
    }

    /**
     * Persists the cursor speed and mirrors it into the view model.
     */
    fun onCursorProgressChanged(progress: Int) {
        settingService.cursorSpeed = progress
        viewModel.cursorSpeedProgress.value = progress
    }

    /**
     * Marks this canvas as the recorded one and stores its current state as the first time-lapse
     * record.
     */
    private fun startTimeLapse() {
        val canvasId = viewModel.canvasId.value ?: return
        val colorMap = viewModel.colorMap.value ?: return
        viewModel.isEnabledTimeLapse.value = true
        settingService.timeLapseRecordedCanvasId = canvasId.toInt()
        timeLapseRecordDao.insertAll(TimeLapseRecord(
            canvasId = canvasId.toInt(),
            pixelData = colorMap.stringPixels,
            width = colorMap.width,
            height = colorMap.height,
            createdAt = Calendar.getInstance().time)
        )
    }
}
