/*
 * Holds the drawing screen's state as LiveData fields that observers read and write directly.
 * Every field has a default, so the model can be built without arguments: a 24 by 24 color map,
 * white as the current color, Draw mode with grid shown, and pen mode on. The flags for pixel
 * perfect, pen mode, time lapse and cursor speed have the same shape as the values
 * DrawSettingView's setters take and its listener reports.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

/**
 * There is no logic here, so any rule tying fields together, such as keeping movingColorMap within
 * colorMap, must be enforced by whoever writes them.
 */
@Suppress("LongParameterList")
class DrawViewModel(
        val canvasId: MutableLiveData<Long> = MutableLiveData(0L),
        val currentColor: MutableLiveData<Int> = MutableLiveData(Color.WHITE),
        val colorPaletteIndex: MutableLiveData<Int> = MutableLiveData(0),
        val colorPalette: MutableLiveData<ColorPalette> = MutableLiveData(ColorPalette.default()),
        val colorMap: MutableLiveData<ColorMap> = MutableLiveData(ColorMap.create(24, 24)),
        val drawMode: MutableLiveData<DrawMode> = MutableLiveData(DrawMode.Draw),
        val gridMode: MutableLiveData<GridMode> = MutableLiveData(GridMode.GRID),
        val isVisibleDrawModeContainer: MutableLiveData<Boolean> = MutableLiveData(false),
        val isVisibleEditPaletteView: MutableLiveData<Boolean> = MutableLiveData(false),
        val visibleAds: MutableLiveData<Boolean> = MutableLiveData(true),
        val movingColorMap: MutableLiveData<ColorMap> = MutableLiveData(ColorMap.create(1, 1)),
        val selectedEditColorTabIndex: MutableLiveData<Int> = MutableLiveData(0),
        val editColorDorsaVanItems: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
        val isEnableContinuousCopy: MutableLiveData<Boolean> = MutableLiveData(false),
        val isEnabledPixelPerfect: MutableLiveData<Boolean> = MutableLiveData(false),
        val isEnabledPenMode: MutableLiveData<Boolean> = MutableLiveData(true),
        val isEnabledTimeLapse: MutableLiveData<Boolean> = MutableLiveData(false),
        val cursorSpeedProgress: MutableLiveData<Int> = MutableLiveData(0),
        val infoViewState: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
) : ViewModel()
