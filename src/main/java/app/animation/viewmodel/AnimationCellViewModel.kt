/*
 * Holds one cell's layer index, bitmap and two active flags as mutable state flows, and derives
 * its background color resource from both flags; it reports a fixed height of 1 and the view type
 * given when built.
 */
package app.animation.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * セルのビューモデル
 */
data class AnimationCellViewModel(
    var layerIndex: Int,
    val image: MutableStateFlow<Bitmap>,
    val isActive: MutableStateFlow<Boolean>,
    val isActiveLine: MutableStateFlow<Boolean>,
    private val viewType: Int = 27
) : CellSizeProvider {
    override fun getCellHeight(): Int = 1

    override fun getViewType(): Int = viewType

    // セルのアクティブ状態による背景色ID
    val backgroundColorResourceId: Flow<Int> =
        combine(this.isActive, this.isActiveLine, { isCurrent, isLineCurrent ->
            when {
                // The cell's own flag wins: when both flags are true, brand is chosen.
                isCurrent -> R.color.brand
                isLineCurrent -> R.color.mono50
                else -> android.R.color.transparent
            }
        })
}
