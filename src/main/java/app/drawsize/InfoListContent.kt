/*
 * Callable that fills a LazyList with a DrawSizeListItem header first, then the draw-size rows,
 * then an InfoItem last. Because it reads the infoState and drawSizes values, the rows it adds
 * follow their current values.
 */
package app.drawsize

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.garvalor.norlalia.common.model.api.draw.NorlaliaDrawSize
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * LazyColumnに表示する内容
 */
class InfoListContent(
    val index: Int,
    val infoState: MutableState<InfoView.InfoState>,
    val drawSizes: State<List<NorlaliaDrawSize>>,
    val onRetry: () -> Unit,
    val onWidthChanged: (DPDrawSize) -> Unit,
    val onHeightChanged: (Int) -> Unit
): Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            DrawSizeListItem(onRetry = onRetry, index = index)
        }
        with(lazyListScope) {
            if (infoState.value == InfoView.InfoState.HiddenState) {
                // One DrawSizesContent row is added per draw size, but every row receives the same
                // drawSizes state and this object's index rather than the row position. These rows
                // appear only while the info view is in HiddenState.
                items(drawSizes.value.size) {
                    DrawSizesContent(
                        drawSizes = drawSizes,
                        onWidthChanged = onWidthChanged,
                        index = index,
                        onHeightChanged = onHeightChanged
                    )
                }
            }
            item {
                InfoItem(infoState = infoState)
            }
        }
    }
}
