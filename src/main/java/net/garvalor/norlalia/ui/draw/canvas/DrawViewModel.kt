/*
 * Holds the drawing screen's state as LiveData. Constructor properties are plain mutable sources
 * with defaults, and the init block derives read-only visibility and enabled flags from them.
 * Derived flags come in two forms: single-source mediators that map one source, and two-source
 * mediators seeded with false whose observer classes re-read both sources on any change. Views
 * write to the mutable sources and observe the derived ones.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel

/**
 * Every constructor parameter has a default, so the class can be built with no arguments; by
 * default the color is white, drawing starts in normal pen mode, all guides show, and the
 * rectangle is Rectangle(24, 24).
 */
class DrawViewModel(
    val currentColor: MutableLiveData<Int> = MutableLiveData(Color.WHITE),

    val backgroundColor: MutableLiveData<Int> = MutableLiveData(Color.TRANSPARENT),

    val colorPalette: MutableLiveData<ColorPalette> = MutableLiveData(ColorPalette.default()),

    val title: MutableLiveData<String> = MutableLiveData(""),
    val rectangle: MutableLiveData<Rectangle> = MutableLiveData(Rectangle(24, 24)),
    val thumbnail: MutableLiveData<Bitmap> = MutableLiveData(null),
    val updatedAt: MutableLiveData<Date> = MutableLiveData(Date()),
    val createdAt: MutableLiveData<Date> = MutableLiveData(Date()),

    val editingColorMap: MutableLiveData<ColorMap> = MutableLiveData(null),
    val activeColorMap: MutableLiveData<ActiveColorMap> = MutableLiveData(null),
    val activeLayerIndex: MutableLiveData<Int> = MutableLiveData(0),
    val layerColorMaps: MutableLiveData<List<LayerColorMap>> = MutableLiveData(listOf()),
    val drawMode: MutableLiveData<DrawMode> = MutableLiveData(DrawMode.Pen(PenMode.NORMAL)),
    val guideMode: MutableLiveData<GuideMode> = MutableLiveData(GuideMode.ALL),
    val isVisibleGuide: MutableLiveData<Boolean> = MutableLiveData(true),
    val guideColor: MutableLiveData<Int> = MutableLiveData(Color.BLACK),

    val isVisibleEditPaletteView: MutableLiveData<Boolean> = MutableLiveData(false),

    // CANVAS MENU
    val isVisibleCanvasMenu: MutableLiveData<Boolean> = MutableLiveData(false),

    // ADS
    val isVisibleAds: MutableLiveData<Boolean> = MutableLiveData(true),

    // SELECTION
    val selectionImage: MutableLiveData<Bitmap> = MutableLiveData(null),

    val selectedEditColorTabIndex: MutableLiveData<Int> = MutableLiveData(0),

    val editColorDorsaVanItems: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),

    // CANVAS
    val isEnabledPixelPerfect: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledPenMode: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledLayer: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledMagicWand: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledPreview: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledBorder: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledTimeLapse: MutableLiveData<Boolean> = MutableLiveData(false),

    val cursorSpeedProgress: MutableLiveData<Int> = MutableLiveData(0),

    // OTHER
    val infoViewState: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),

    val penSize: MutableLiveData<Int> = MutableLiveData(1),

    val isVisiblePenSizeSetting: MutableLiveData<Boolean> = MutableLiveData(false),

    val eraserSize: MutableLiveData<Int> = MutableLiveData(1),

    val isVisibleEraserSizeSetting: MutableLiveData<Boolean> = MutableLiveData(false),

    val isVisibleShapeSelectContainer: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEnabledPaste: MutableLiveData<Boolean> = MutableLiveData(false),

    val isVisiblePenSettingDetail: MutableLiveData<Boolean> = MutableLiveData(false),

    val isVisibleProSettingDetail: MutableLiveData<Boolean> = MutableLiveData(false),

    val isEditingColor: MutableLiveData<Boolean> = MutableLiveData(false),

    val editColorIndex: MutableLiveData<Int> = MutableLiveData(-1),

    val isVisibleEventText: MutableLiveData<Boolean> = MutableLiveData(false),

    val eventTitleText: MutableLiveData<String> = MutableLiveData(""),

    val currentHsv: MutableLiveData<HSV> = MutableLiveData(HSV.convert(Color.WHITE)),

    // Animation
    val isAnimation: MutableLiveData<Boolean> = MutableLiveData(false),

    val isAnimationPlaying: MutableLiveData<Boolean> = MutableLiveData(false),

    val frameViewModels: MutableLiveData<List<AnimationFrameViewModel>> = MutableLiveData(listOf()),

    val timelineLayerVisibilityViewModels: MutableLiveData<List<TimelineLayerVisibilityViewModel>> = MutableLiveData(listOf()),

    val framesPerSeconds: MutableLiveData<Int> = MutableLiveData(0)
) : ViewModel() {

    // Derived from drawMode and isVisibleEditPaletteView; it emits only when the result actually
    // changes.
    val isEnabledColor: LiveData<Boolean>

    // This is the same LiveData object as isAnimation, not a copy, so writing isAnimation also
    // updates it.
    val isVisibleAnimationTools = isAnimation
    val isVisibleLayer: LiveData<Boolean>
    val isVisibleSetting: MediatorLiveData<Boolean>
    val isVisibleDiscardSelection: MediatorLiveData<Boolean>
    val isVisibleBorderButton: LiveData<Boolean>
    val isVisibleUndo: MediatorLiveData<Boolean>
    val isVisibleRedo: MediatorLiveData<Boolean>
    val layerTextResourceId: MediatorLiveData<Int>
    val isVisibleAddFrame: MediatorLiveData<Boolean>
    val isVisibleTimeLapse: MediatorLiveData<Boolean>
    val isVisibleColorMapImageView: MediatorLiveData<Boolean>
    val isVisibleCanvasMove: MediatorLiveData<Boolean>
    val isVisibleCanvasFlip: MediatorLiveData<Boolean>
    val isVisibleCanvasResize: MediatorLiveData<Boolean>
    // This is the same LiveData object as isAnimationPlaying.
    val isVisibleFrameImageView = isAnimationPlaying

    // True only while isAnimation and isAnimationPlaying are both true.
    val isVisibleUserBlockInteractionView: LiveData<Boolean>

    init {
        // Combined values are recomputed whenever either source changes
        isEnabledColor = MediatorLiveData<Boolean>().apply {
            // Seed with false: the two-source observers skip updating while the target is null, so
            // without this seed they would never emit.
            value = false
            // Each source gets its own observer instance, and both compute the result from the
            // current values of drawMode and isVisibleEditPaletteView, so which source fired does
            // not matter; the stored field is the distinctUntilChanged wrapper, which drops
            // repeated equal values.
            listOf<LiveData<*>>(drawMode, isVisibleEditPaletteView).forEach {
                addSource(it, ColorEnabledObserver(this, drawMode, isVisibleEditPaletteView))
            }
        }.distinctUntilChanged()

        // Visible only when drawMode is neither moving nor a continuous selection and
        // isEnabledLayer is true.
        isVisibleLayer = MediatorLiveData<Boolean>().apply {
            value = false
            listOf<LiveData<*>>(drawMode, isEnabledLayer).forEach {
                addSource(it, LayerEnabledObserver(this, drawMode, isEnabledLayer))
            }
        }.distinctUntilChanged()
        // isVisibleSetting, isVisibleUndo and isVisibleRedo share one rule: hidden while moving or
        // during a continuous selection. These mediators start empty, but drawMode always holds a
        // value, so they receive it once observed.
        isVisibleSetting = MediatorLiveData<Boolean>().apply {
            addSource(drawMode) { value = !it.isMoving && !it.isSelectionContinuous }
        }
        // Shown exactly during a continuous selection, the case that hides setting, undo and redo.
        isVisibleDiscardSelection = MediatorLiveData<Boolean>().apply {
            addSource(drawMode) { value = it.isSelectionContinuous }
        }
        // The border button needs a continuous selection and isEnabledBorder set to true; it is
        // seeded with false like the other two-source flags.
        isVisibleBorderButton = MediatorLiveData<Boolean>().apply {
            value = false
            listOf<LiveData<*>>(drawMode, isEnabledBorder).forEach {
                addSource(it, BorderEnabledObserver(this, drawMode, isEnabledBorder))
            }
        }.distinctUntilChanged()

        isVisibleUndo = MediatorLiveData<Boolean>().apply {
            addSource(drawMode) { value = !it.isMoving && !it.isSelectionContinuous }
        }

        isVisibleRedo = MediatorLiveData<Boolean>().apply {
            addSource(drawMode) { value = !it.isMoving && !it.isSelectionContinuous }
        }

        // Swaps the label resource: R.string.timeline in animation mode, R.string.layer otherwise.
        layerTextResourceId = MediatorLiveData<Int>().apply {
            addSource(isAnimation) { value = if (it) R.string.timeline else R.string.layer }
        }

        isVisibleAddFrame = MediatorLiveData<Boolean>().apply {
            // With 35 frames the add-frame control shows; with 36 or more it hides.
            addSource(frameViewModels) { value = it.size < 36 }
        }

        // The time-lapse, canvas move, flip and resize controls are each hidden in animation mode
        // through their own mediator on isAnimation.
        isVisibleTimeLapse = MediatorLiveData<Boolean>().apply {
            addSource(isAnimation) { value = !it }
        }
        // Hidden while playback runs, the inverse of isVisibleFrameImageView.
        isVisibleColorMapImageView = MediatorLiveData<Boolean>().apply {
            addSource(isAnimationPlaying) { value = !it }
        }
        isVisibleCanvasMove = MediatorLiveData<Boolean>().apply {
            addSource(isAnimation) { value = !it }
        }
        isVisibleCanvasFlip = MediatorLiveData<Boolean>().apply {
            addSource(isAnimation) { value = !it }
        }
        isVisibleCanvasResize = MediatorLiveData<Boolean>().apply {
            addSource(isAnimation) { value = !it }
        }

        // Blocks user interaction only during animation playback; seeded with false so
        // UserBlockInteractionObserver can update it.
        isVisibleUserBlockInteractionView = MediatorLiveData<Boolean>().apply {
            value = false
            listOf<LiveData<*>>(isAnimation, isAnimationPlaying).forEach {
                addSource(it, UserBlockInteractionObserver(this, isAnimation, isAnimationPlaying))
            }
        }.distinctUntilChanged()
    }

    // Declared after init, so it is initialized after the derived flags; nothing in init reads it.
    val animationPlayingFrameImages: MutableLiveData<List<Bitmap?>> = MutableLiveData(listOf())
}
