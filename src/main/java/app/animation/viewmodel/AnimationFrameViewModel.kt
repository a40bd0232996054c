/*
 * Groups one frame's index, duration, override flag and per-layer cell view models as separate
 * mutable state flows, each updated and observed on its own; it reports height 1 and its
 * constructor view type.
 */
package app.animation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * １フレーム
 */
data class AnimationFrameViewModel(
    // フレーム番号
    val frameIndex: MutableStateFlow<Int>,
    // フレームの秒数
    val frameSeconds: MutableStateFlow<Float>,
    // 独自のフレームの秒数に変更しているか
    val isOverrideFrameSeconds: MutableStateFlow<Boolean>,
    // レイヤーのリスト
    val cellViewModels: MutableStateFlow<List<AnimationCellViewModel>>,
    private val viewType: Int = 24
) : CellSizeProvider {
    override fun getCellHeight(): Int = 1

    override fun getViewType(): Int = viewType
}
