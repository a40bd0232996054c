package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.event.UpdateMyPalettesEvent
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.RegisterPaletteService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.AnimationHistoryManager
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import org.greenrobot.eventbus.EventBus

// This excerpt of DrawPresenter covers the color editing flow: finishing a color change,
// registering the current palette, and the HSV and edit-tab handlers of the draw screen.
// Members declared in other parts of the class and used here:
//   fun startEditColor()
//   fun changeEditColor(newColor: Int)
//   fun reloadMyPalettes()
//   private fun canvasPushCurrentStateToHistory()
//   private fun animationResetFrameViewModels()
//   private fun onRegisterPaletteError(e: Throwable)
class DrawPresenter(
    private val context: Context,
    private val resourceService: AndroidResourceService,
    private val updateDrawService: UpdateDrawService,
    private val draw: Draw,
    private val drawCompatible: DrawCompatible,
    private val registerPaletteService: RegisterPaletteService,
    private val analytics: NorlaliaAnalytics
) : ViewModel() {
    private lateinit var viewModel: DrawViewModel
    private var viewInput: DrawViewInput? = null
    /**
     * Holds the color in effect when editing began. It is reset to 0 once an edit finishes.
     */
    private var editStartColor = 0
    private var editStartColorMap: ColorMap? = null
    private var enableUpdateBackgroundColor = false
    private var animationHistoryManager: AnimationHistoryManager? = null

    private val disposables = CompositeDisposable()

    fun finishChangeColor() {
        val currentColor = viewModel.currentColor.value ?: return
        val colorPallete = viewModel.colorPalette.value ?: return
        val editColorIndex = viewModel.editColorIndex.value ?: return

        // An index of -1 means no color edit is in progress, so there is nothing to finish.
        if (editColorIndex < 0) return

        // Two or more matches means the edited color now also sits in another palette entry, so
        // the edit is rejected and the entry, current color and (if tied) background go back to
        // the color held when editing began.
        if (colorPallete.colors.filter { it == currentColor }.size >= 2) {
            colorPallete.colors[editColorIndex] = editStartColor
            viewModel.colorPalette.value = ColorPalette.create(colorPallete.colors)
            viewModel.currentColor.value = editStartColor
            if (enableUpdateBackgroundColor) viewModel.backgroundColor.value =
                editStartColor
            viewInput?.showMessage(context.getString(R.string.not_set_same_color))
        } else {
            // The undo entry is pushed before the drawing's pixels are recolored from the start
            // color to the new one.
            animationHistoryManager?.pushUndo(
                AnimationHistory.ChangeColor(
                    currentColor,
                    editStartColor
                )
            )
            updateDrawService.update(drawCompatible.changeColor(editStartColor, currentColor))
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
            canvasPushCurrentStateToHistory()
            animationResetFrameViewModels()
        }

        // This reset runs after both the rejected and the applied branch, so the edit session
        // always ends here.
        editStartColor = 0
        editStartColorMap = null
        enableUpdateBackgroundColor = false
        viewModel.isEditingColor.value = false
        viewModel.editColorIndex.value = -1
        viewModel.editingColorMap.value = null
    }

    fun registerCurrentPalette() {
        if (draw.drawType === DrawType.CANVAS) {
            // Returns silently when the drawing is not a CanvasAndLayers.
            val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return

            val imageByteArray: ByteArray = canvasAndLayers.createImageByteArray()
            val title: String = canvasAndLayers.retrieveTitle()
            val colors: String = canvasAndLayers.createColorPalette().stringColors()
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)

            registerPaletteService.execute(title, colors, bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        analytics.logEvent(LogEvent.PaletteRegistered(ScreenName.DRAW))
                        EventBus.getDefault().post(UpdateMyPalettesEvent)
                        reloadMyPalettes()
                    },
                    { throwable -> onRegisterPaletteError(throwable) })
                .addTo(disposables)
        } else if (draw.drawType === DrawType.ANIMATION) {
            viewInput?.showMessage(resourceService.getString(R.string.not_implemented))
        }
    }

    fun editColorValueViewCreated() {
        val colorInt = viewModel.currentColor.value ?: return
        viewModel.currentHsv.value = HSV.convert(colorInt)
    }

    /**
     * Each HSV step runs a full start, change and finish cycle, so every step passes the duplicate
     * check and is applied as its own color change.
     */
    fun decrementHue() {
        // The HSV object is changed in place and then reassigned so observers of currentHsv are
        // notified.
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { decrementHue() }
        // Without an HSV value no edit session is started.
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun incrementHue() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { incrementHue() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun decrementSaturation() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { decrementSaturation() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun incrementSaturation() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { incrementSaturation() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun decrementBrightness() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { decrementBrightness() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun incrementBrightness() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { incrementBrightness() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    /**
     * Settings values are refreshed from the drawing each time before the view is shown, with both
     * detail sections collapsed.
     */
    fun onClickSetting() {
        viewModel.title.value = drawCompatible.retrieveTitle()
        viewModel.thumbnail.value = drawCompatible.createActiveFrameImage()
        viewModel.createdAt.value = drawCompatible.retrieveCreatedAt()
        viewModel.updatedAt.value = drawCompatible.retrieveUpdatedAt()
        viewModel.isVisibleProSettingDetail.value = false
        viewModel.isVisiblePenSettingDetail.value = false
        viewInput?.showSetting()
        analytics.logEvent(LogEvent.DrawSettingsClicked())
    }

    fun onClickDrawPrevent() {
        viewModel.isVisibleEditPaletteView.value = false
    }

    /**
     * A null visibility leaves the edit palette view untouched rather than toggling it.
     */
    fun onClickPalette() {
        val isVisibleEditPaletteView = viewModel.isVisibleEditPaletteView.value ?: return
        viewModel.isVisibleEditPaletteView.value = !isVisibleEditPaletteView
    }

    fun onClickCanvasMenu() {
        val isVisibleCanvasMenu = viewModel.isVisibleCanvasMenu.value ?: return
        viewModel.isVisibleCanvasMenu.value = !isVisibleCanvasMenu
    }

    /**
     * Tab index 0 is the preset tab. Re-selecting the current tab is skipped so observers are not
     * notified again.
     */
    fun onClickEditColorPreset() {
        val editColorTabIndex = viewModel.selectedEditColorTabIndex.value ?: return
        if (editColorTabIndex == 0) return
        viewModel.selectedEditColorTabIndex.value = 0
    }

    /**
     * Tab index 1 is the value tab.
     */
    fun onClickEditColorValue() {
        val editColorTabIndex = viewModel.selectedEditColorTabIndex.value ?: return
        if (editColorTabIndex == 1) return
        viewModel.selectedEditColorTabIndex.value = 1
    }

    /**
     * Tab index 2 is the my-palette tab.
     */
    fun onClickEditColorDorsaVan() {
        val editColorTabIndex = viewModel.selectedEditColorTabIndex.value ?: return
        if (editColorTabIndex == 2) return
        viewModel.selectedEditColorTabIndex.value = 2
    }
}
