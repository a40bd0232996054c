package app.draw.controller

import android.graphics.Color
import androidx.activity.x_2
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
import app.color.Rect2
import layer.LayerViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.DrawEditColorType
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import flow.operators.c_2
import flow.operators.d_2
import flow.operators.q0_2
import flow.operators.z_2
import te.b_2

class DrawViewModel : ViewModel() {
    val layers: q0_2<List<LayerViewModel>?> = b_2.f(null)
    val selectedIndex = b_2.f(-1)
    val mode = b_2.f(0)
    val palette = b_2.f(DPPalette.default())
    val title = b_2.f("")
    val drawSize = b_2.f(DPDrawSize(24, 24))
    val tool: q0_2<DrawMode> = b_2.f(DrawMode.Pen(PenPattern.NORMAL))
    val selectionScope = b_2.f(Divisions.ALL)
    val isActive = b_2.f(true)
    val color = b_2.f(Color.BLACK)
    val isPreviewing = b_2.f(false)
    val isMoving = b_2.f(false)
    val isEnabled = b_2.f(true)
    val shape = b_2.f(SelectTool.RECT)
    val selectedItem: q0_2<Any?> = b_2.f(null)
    val candidates: q0_2<List<Any>> = b_2.f(emptyList())
    val isLocked = b_2.f(false)
    val isHidden = b_2.f(false)
    val isPinned = b_2.f(false)
    val isExpanded = b_2.f(false)
    val offset = b_2.f(0)
    val infoType = b_2.f(InfoView.InfoState.HiddenState)
    val zoom = b_2.f(1)
    val brushShape = b_2.f(BrushShape.CIRCLE)
    val brushSize = b_2.f(1)
    val eraserShape = b_2.f(BrushShape.CIRCLE)
    val penType = b_2.f(ShapeTool.LINE)
    val penSize = b_2.f(1)
    val fillShape = b_2.f(BrushShape.CIRCLE)
    val isAntialias = b_2.f(false)
    val lastColorIndex = b_2.f(-1)
    val isTransparent = b_2.f(false)
    val searchText = b_2.f("")

    // Starts from the HSV components of white
    val hsvColor = b_2.f(run {
        val fs = FloatArray(3)
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, so fs becomes hue 0, saturation 0,
        // brightness 1.
        android.graphics.Color.colorToHSV(-1, fs)
        HsbColor(fs[0], fs[1], fs[2])
    })
    val fileName = b_2.f("")
    val isLoading = b_2.f(false)
    val isSaving = b_2.f(false)
    val recentColors: q0_2<List<Int>> = b_2.f(emptyList())
    val presetColors: q0_2<List<Int>> = b_2.f(emptyList())
    val overlayAlpha = b_2.f(0.3f)
    val isPlaying = b_2.f(false)
    val bucketMode = b_2.f(FillType.BUCKET)
    val gridStep = b_2.f(StepCount.TWO)
    val gridVisible = b_2.f(false)
    val isUndoAvailable = b_2.f(false)
    val isRedoAvailable = b_2.f(false)
    val pendingAction: q0_2<Any?> = b_2.f(null)
    val isSelectionActive = b_2.f(false)
    val scale = b_2.f(0f)
    val isOnionSkin = b_2.f(false)
    val tileSize = b_2.f(64)
    val isRotating = b_2.f(false)
    val isFlipped = b_2.f(false)
    val opacity = b_2.f(0.5f)
    /**
     * Emits the negation of each isLoading value, so it is true whenever nothing is loading.
     */
    val isNotLoading = NotFlow(this@DrawViewModel.isLoading)
    /**
     * True only when the tool is neither a move tool nor Transform and no preview runs. Pen while
     * previewing gives false.
     */
    val isVisibleLayer = x_2.m(z_2(this@DrawViewModel.tool, isPreviewing) { tool, isPreviewing ->
        !tool.isMoveTool() && tool !is DrawMode.Transform && !isPreviewing
    })
    /**
     * Uses the same condition as isVisibleLayer, so both flip together whenever the tool or
     * preview state changes.
     */
    val isVisibleSetting = x_2.m(z_2(this@DrawViewModel.tool, isPreviewing) { tool, isPreviewing ->
        !tool.isMoveTool() && tool !is DrawMode.Transform && !isPreviewing
    })
    val loadingLive = x_2.m(this@DrawViewModel.isLoading)
    val canDraw = x_2.m(IdleToolFlow(this@DrawViewModel.tool))
    val canSelect = x_2.m(NotIdleToolFlow(this@DrawViewModel.tool))
    /**
     * Emits the timeline string while loading is true and the layer string otherwise.
     */
    val titleRes = x_2.m(TitleResFlow(isLoading))
    val isTransformTool = x_2.m(TransformToolFlow(this@DrawViewModel.tool))
    val isMoveTool = x_2.m(MoveToolFlow(this@DrawViewModel.tool))
    val isUserBlockInteractionVisible = x_2.m(z_2(this@DrawViewModel.isLoading, isSaving) { isLoading, isSaving ->
        isLoading && isSaving
    })
    val canvasBounds = b_2.f(Rect2(0, 0, 0, 0))
    val isZoomed = b_2.f(false)
    val isRulerVisible = b_2.f(false)
    val pendingFile: q0_2<Any?> = b_2.f(null)
    val colorType = b_2.f(DrawEditColorType.PRESET)
    val colorValueType = b_2.f(DrawEditColorValueType.HSB)
    val isColorPickerOpen = b_2.f(false)
    // Animation timeline and menu state, read by the frame, layer and cell menus.
    val frameViewModels = kotlinx.coroutines.flow.MutableStateFlow<List<app.animation.viewmodel.AnimationFrameViewModel>>(emptyList())
    val backgroundColor = kotlinx.coroutines.flow.MutableStateFlow(Color.TRANSPARENT)
    val selectedLayerOpacity = kotlinx.coroutines.flow.MutableStateFlow(1f)
    val clipboardBitmap = kotlinx.coroutines.flow.MutableStateFlow<android.graphics.Bitmap?>(null)

    /**
     * Returns the layerIndex of every checked layer in list order, for example [2, 5] when only
     * those two are checked. Returns an empty list when no layers are set yet (null) or none is
     * checked.
     */
    fun getSelectedLayerIds(): List<Int> {
        val list = this@DrawViewModel.layers.value ?: return emptyList()
        val list1 = list.filter { it.isChecked.value }
        return list1.map { it.layerIndex.value }
    }

    // Flows that map every value of a source state flow to a derived value
    class NotFlow(private val source: q0_2<Boolean>) : c_2<Boolean> {
        override suspend fun a(collector: d_2<Boolean>) {
            source.a(object : d_2<Boolean> {
                override suspend fun b(value: Boolean) {
                    collector.b(!value)
                }
            })
        }
    }

    /**
     * Emits true for any tool that is neither a move tool nor Transform, recomputed on every tool
     * change.
     */
    class IdleToolFlow(private val source: q0_2<DrawMode>) : c_2<Boolean> {
        override suspend fun a(collector: d_2<Boolean>) {
            source.a(object : d_2<DrawMode> {
                override suspend fun b(value: DrawMode) {
                    collector.b(!value.isMoveTool() && value !is DrawMode.Transform)
                }
            })
        }
    }

    class NotIdleToolFlow(private val source: q0_2<DrawMode>) : c_2<Boolean> {
        override suspend fun a(collector: d_2<Boolean>) {
            source.a(object : d_2<DrawMode> {
                override suspend fun b(value: DrawMode) {
                    collector.b(!value.isMoveTool() && value !is DrawMode.Transform)
                }
            })
        }
    }

    class TitleResFlow(private val source: q0_2<Boolean>) : c_2<Int> {
        override suspend fun a(collector: d_2<Int>) {
            source.a(object : d_2<Boolean> {
                override suspend fun b(value: Boolean) {
                    collector.b(if (value) R.string.timeline else R.string.layer)
                }
            })
        }
    }

    /**
     * Emits true only while the current tool is a DrawMode.Transform, whatever its contents.
     */
    class TransformToolFlow(private val source: q0_2<DrawMode>) : c_2<Boolean> {
        override suspend fun a(collector: d_2<Boolean>) {
            source.a(object : d_2<DrawMode> {
                override suspend fun b(value: DrawMode) {
                    collector.b(value is DrawMode.Transform)
                }
            })
        }
    }

    class MoveToolFlow(private val source: q0_2<DrawMode>) : c_2<Boolean> {
        override suspend fun a(collector: d_2<Boolean>) {
            source.a(object : d_2<DrawMode> {
                override suspend fun b(value: DrawMode) {
                    collector.b(value is DrawMode.Transform)
                }
            })
        }
    }
}
