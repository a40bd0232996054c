/*
 * Builds the lazy-column content for choosing a draw size. It adds a header that opens custom size
 * creation, then one row per custom size while no status is shown, and always ends with a status
 * row. The status row reads the same infoViewType state that hides the custom rows.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.api.DrawSize

internal fun SelectDrawSizeLazyColumnContent(
    infoViewType: MutableState<InfoView.Type>,
    customItems: State<List<DrawSize>>,
    onClickCustom: () -> Unit,
    onSelectItem: (Rectangle, Boolean) -> Unit,
    isResize: Boolean,
    onClickDelete: (Int) -> Unit,
): LazyListScope.() -> Unit = {
    item {
        SelectDrawSizeCustomHeader(onClickCustom = onClickCustom)
    }

    // Custom sizes are listed only while no status message is shown
    if (infoViewType.value == InfoView.Type.None) {
        // Reads the list once, so the row count and the row content come from the same list.
        val drawSizes = customItems.value
        items(
            drawSizes.size,
            itemContent = SelectDrawSizeItemContent(
                items = drawSizes,
                onSelectItem = onSelectItem,
                isResize = isResize,
                onClickDelete = onClickDelete,
            ),
        )
    }

    item(content = SelectDrawSizeStatusItem(infoViewType = infoViewType))
}
