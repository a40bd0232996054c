/*
 * Holds the drawing editor's UI state as a ViewModel made almost entirely of MutableStateFlow
 * fields that other code reads and writes directly. Some fields are derived from others:
 * combine(...) calls and the small Flow classes nested at the end each follow a source StateFlow
 * (tool, isPreviewing, isLoading or isSaving) and map each value through a fixed test. Most of
 * these derived flows are exposed as LiveData through asLiveData for view binding. They recompute
 * on every new source value, so writers only set the source flows. getSelectedLayerIds is the one
 * method, and it reads a snapshot of the current layer list.
 */
package app.draw.controller

import android.graphics.Color
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import app.canvas.BrushShape
import app.canvas.Divisions
import app.canvas.DrawMode
import app.canvas.FillType
import app.canvas.PenPattern
import app.canvas.SelectTool
import app.canvas.ShapeTool
import app.canvas.StepCount
import app.color.HsbColor
import app.color.DrawArea
import app.color.DrawingPixels
import app.color.Point2
import app.color.Rect2
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel
import layer.LayerViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.DrawEditColorType
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * No field has a private setter, so any holder of this ViewModel can write the state, and every
 * derived flow sees the write through its live source StateFlow.
 */
class DrawViewModel : ViewModel() {
    /**
     * Null means no layer list has been set yet; getSelectedLayerIds treats that the same as an
     * empty list.
     */
    val layers: MutableStateFlow<List<LayerViewModel>?> = MutableStateFlow(null)
    /**
     * Starts at -1, which matches no list index.
     */
    val selectedIndex = MutableStateFlow(-1)
    val mode = MutableStateFlow(0)
    val palette = MutableStateFlow(DPPalette.default())
    val title = MutableStateFlow("")
    /**
     * This 24 by 24 default is the same size visibleDrawArea starts with.
     */
    val drawSize = MutableStateFlow(DPDrawSize(24, 24))
    val tool: MutableStateFlow<DrawMode> = MutableStateFlow(DrawMode.Pen(PenPattern.NORMAL))
    val selectionScope = MutableStateFlow(Divisions.ALL)
    val isActive = MutableStateFlow(true)
    val color = MutableStateFlow(Color.BLACK)
    val isPreviewing = MutableStateFlow(false)
    val isMoving = MutableStateFlow(false)
    val isEnabled = MutableStateFlow(true)
    val shape = MutableStateFlow(SelectTool.RECT)
    val selectedItem: MutableStateFlow<Any?> = MutableStateFlow(null)
    val candidates: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val isLocked = MutableStateFlow(false)
    val isHidden = MutableStateFlow(false)
    val isPinned = MutableStateFlow(false)
    val isExpanded = MutableStateFlow(false)
    val offset = MutableStateFlow(0)
    val infoType = MutableStateFlow(InfoView.InfoState.HiddenState)
    val zoom = MutableStateFlow(1)
    val brushShape = MutableStateFlow(BrushShape.CIRCLE)
    val brushSize = MutableStateFlow(1)
    val eraserShape = MutableStateFlow(BrushShape.CIRCLE)
    val penType = MutableStateFlow(ShapeTool.LINE)
    val penSize = MutableStateFlow(1)
    val fillShape = MutableStateFlow(BrushShape.CIRCLE)
    val isAntialias = MutableStateFlow(false)
    val lastColorIndex = MutableStateFlow(-1)
    val isTransparent = MutableStateFlow(false)
    val searchText = MutableStateFlow("")

    // Starts from the HSV components of white
    val hsvColor = MutableStateFlow(run {
        // colorToHSV writes hue, saturation and value into fs in that order, and HsbColor takes
        // them in that same order.
        val fs = FloatArray(3)
        android.graphics.Color.colorToHSV(-1, fs)
        HsbColor(fs[0], fs[1], fs[2])
    })
    val fileName = MutableStateFlow("")
    val isLoading = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)
    val recentColors: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    val presetColors: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    val overlayAlpha = MutableStateFlow(0.3f)
    val isPlaying = MutableStateFlow(false)
    val bucketMode = MutableStateFlow(FillType.BUCKET)
    val gridStep = MutableStateFlow(StepCount.TWO)
    val gridVisible = MutableStateFlow(false)
    val isUndoAvailable = MutableStateFlow(false)
    val isRedoAvailable = MutableStateFlow(false)
    val pendingAction: MutableStateFlow<Any?> = MutableStateFlow(null)
    val isSelectionActive = MutableStateFlow(false)
    val scale = MutableStateFlow(0f)
    val isOnionSkin = MutableStateFlow(false)
    val tileSize = MutableStateFlow(64)
    val isRotating = MutableStateFlow(false)
    val isFlipped = MutableStateFlow(false)
    val opacity = MutableStateFlow(0.5f)
    /**
     * Stays a cold Flow rather than LiveData, so each collector subscribes to isLoading on its
     * own. It emits the negation, so isLoading true gives false.
     */
    val isNotLoading = NotFlow(this@DrawViewModel.isLoading)
    /**
     * Both inputs are StateFlows, so combine emits right away. The result is true only when the
     * tool is neither a move tool nor a Transform and no preview is running. For example, a Pen
     * tool with isPreviewing false gives true.
     */
    val isVisibleLayer = combine(this@DrawViewModel.tool, isPreviewing) { tool, isPreviewing ->
        !tool.isMoveTool() && tool !is DrawMode.Transform && !isPreviewing
    }.asLiveData()
    /**
     * Uses the same test as isVisibleLayer but builds its own combine, so each LiveData collects
     * its sources separately.
     */
    val isVisibleSetting = combine(this@DrawViewModel.tool, isPreviewing) { tool, isPreviewing ->
        !tool.isMoveTool() && tool !is DrawMode.Transform && !isPreviewing
    }.asLiveData()
    /**
     * asLiveData collects only while the LiveData has active observers, so these values update
     * only while something is observing them.
     */
    val loadingLive = this@DrawViewModel.isLoading.asLiveData()
    /**
     * True for any tool where isMoveTool() is false and that is not a DrawMode.Transform.
     */
    val canDraw = IdleToolFlow(this@DrawViewModel.tool).asLiveData()
    val canSelect = NotIdleToolFlow(this@DrawViewModel.tool).asLiveData()
    /**
     * Fed by isLoading, so a true loading state picks the timeline string resource and false picks
     * the layer one.
     */
    val titleRes = TitleResFlow(isLoading).asLiveData()
    val isTransformTool = TransformToolFlow(this@DrawViewModel.tool).asLiveData()
    /**
     * Emits true exactly when the tool is a DrawMode.Transform, the same as isTransformTool.
     */
    val isMoveTool = MoveToolFlow(this@DrawViewModel.tool).asLiveData()
    /**
     * True only while isLoading and isSaving are both true at once.
     */
    val isUserBlockInteractionVisible = combine(this@DrawViewModel.isLoading, isSaving) { isLoading, isSaving ->
        isLoading && isSaving
    }.asLiveData()
    /**
     * Starts as a zero-size rectangle at the origin.
     */
    val canvasBounds = MutableStateFlow(Rect2(0, 0, 0, 0))
    val isZoomed = MutableStateFlow(false)
    val isRulerVisible = MutableStateFlow(false)
    val pendingFile: MutableStateFlow<Any?> = MutableStateFlow(null)
    val colorType = MutableStateFlow(DrawEditColorType.PRESET)
    val colorValueType = MutableStateFlow(DrawEditColorValueType.HSB)
    val isColorPickerOpen = MutableStateFlow(false)
    // Animation timeline and menu state, read by the frame, layer and cell menus.
    val frameViewModels = kotlinx.coroutines.flow.MutableStateFlow<List<app.animation.viewmodel.AnimationFrameViewModel>>(emptyList())
    val backgroundColor = kotlinx.coroutines.flow.MutableStateFlow(Color.TRANSPARENT)
    val selectedLayerOpacity = kotlinx.coroutines.flow.MutableStateFlow(1f)
    val clipboardBitmap = kotlinx.coroutines.flow.MutableStateFlow<android.graphics.Bitmap?>(null)
    val isVisibleGrid = MutableStateFlow(false)
    val isEnabledPreview = MutableStateFlow(false)
    val fps = MutableStateFlow(8)
    // Tool menu settings (pen / eraser / shape / fill / select-resize / view settings), written by DrawPresenter.
    val isOnionSkinPrevious = MutableStateFlow(false)
    val isOnionSkinNext = MutableStateFlow(false)
    val isShapeFill = MutableStateFlow(false)
    val isShapeFixedRatio = MutableStateFlow(false)
    val isSelectResizeEnableTouch = MutableStateFlow(false)
    val isBucketDiagonal = MutableStateFlow(false)
    val isGradientTargetEntireLayer = MutableStateFlow(false)
    // The editor screen's state, read by DrawActivity and written by DrawPresenter.
    val isAnimation = MutableStateFlow(false)
    val currentFrameIndex = MutableStateFlow(0)
    /**
     * Starts empty while currentFrameIndex starts at 0, so readers cannot assume the index points
     * at an existing frame.
     */
    val frames = MutableStateFlow<List<AnimationSimpleFrameViewModel>>(emptyList())
    val isVisibleTimeline = MutableStateFlow(false)
    val isVisibleAd = MutableStateFlow(false)
    val eraserSize = MutableStateFlow(1)
    val borderColor = MutableStateFlow(Color.BLACK)
    /**
     * StateFlow emits only when a new value that is not equal to the current one is assigned.
     * Changing the mutable set in place therefore notifies no collector.
     */
    val drawingPixels = MutableStateFlow(DrawingPixels(Color.TRANSPARENT, mutableSetOf()))
    /**
     * Starts at the origin and covers the same default 24 by 24 size as drawSize.
     */
    val visibleDrawArea = MutableStateFlow(DrawArea(Point2(0, 0), DPDrawSize(24, 24)))
    /**
     * Null means no area is selected.
     */
    val selectedArea = MutableStateFlow<Rect2?>(null)
    val gridLineColor = MutableStateFlow(Color.LTGRAY)
    val backgroundImage = MutableStateFlow<android.graphics.Bitmap?>(null)
    val isVisibleLayerContainer = MutableStateFlow(true)
    val paletteColors = MutableStateFlow<List<AdapterItemViewModel>>(emptyList())
    /**
     * Starts at 0 while paletteColors is still empty.
     */
    val selectedColorIndex = MutableStateFlow(0)
    val paletteName = MutableStateFlow("")
    val isVisibleEditPalette = MutableStateFlow(false)
    val editPaletteTabIndex = MutableStateFlow(0)
    val editPaletteColor = MutableStateFlow(Color.BLACK)
    val selectedTabIndex = MutableStateFlow(0)

    /**
     * Reads the layers snapshot at call time, keeps the layers whose isChecked is currently true,
     * and maps each one to its layerIndex value, in list order. It returns an empty list when
     * layers is null or nothing is checked. It does not react to later changes.
     */
    fun getSelectedLayerIds(): List<Int> {
        val list = this@DrawViewModel.layers.value ?: return emptyList()
        val list1 = list.filter { it.isChecked.value }
        return list1.map { it.layerIndex.value }
    }

    // Flows that map every value of a source state flow to a derived value
    class NotFlow(private val source: MutableStateFlow<Boolean>) : Flow<Boolean> {
        /**
         * Each collect call subscribes to the source again. Because the source is a StateFlow,
         * collection never finishes on its own and ends only when the collecting coroutine is
         * cancelled.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    collector.emit(!value)
                }
            })
        }
    }

    /**
     * Emits true when the tool is neither a move tool nor a DrawMode.Transform.
     */
    class IdleToolFlow(private val source: MutableStateFlow<DrawMode>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<DrawMode> {
                override suspend fun emit(value: DrawMode) {
                    collector.emit(!value.isMoveTool() && value !is DrawMode.Transform)
                }
            })
        }
    }

    /**
     * Emits the same expression as IdleToolFlow: true when the tool is neither a move tool nor a
     * DrawMode.Transform.
     */
    class NotIdleToolFlow(private val source: MutableStateFlow<DrawMode>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<DrawMode> {
                override suspend fun emit(value: DrawMode) {
                    collector.emit(!value.isMoveTool() && value !is DrawMode.Transform)
                }
            })
        }
    }

    /**
     * Maps true to R.string.timeline and false to R.string.layer, emitting the resource id and not
     * the text.
     */
    class TitleResFlow(private val source: MutableStateFlow<Boolean>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    collector.emit(if (value) R.string.timeline else R.string.layer)
                }
            })
        }
    }

    /**
     * Emits true only when the tool is a DrawMode.Transform.
     */
    class TransformToolFlow(private val source: MutableStateFlow<DrawMode>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<DrawMode> {
                override suspend fun emit(value: DrawMode) {
                    collector.emit(value is DrawMode.Transform)
                }
            })
        }
    }

    /**
     * Also tests for DrawMode.Transform and does not call isMoveTool, so it emits true only for a
     * Transform tool.
     */
    class MoveToolFlow(private val source: MutableStateFlow<DrawMode>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<DrawMode> {
                override suspend fun emit(value: DrawMode) {
                    collector.emit(value is DrawMode.Transform)
                }
            })
        }
    }
}
