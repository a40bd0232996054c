/*
 * Returns a lazy-list row lambda that renders the DrawSize at the row index through
 * CustomDrawSizeView, passing it selection and deletion callbacks.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.api.DrawSize

internal fun SelectDrawSizeItemContent(
    items: List<DrawSize>,
    onSelectItem: (Rectangle, Boolean) -> Unit,
    isResize: Boolean,
    onClickDelete: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val drawSize = items[index]

    val onClick = remember(onSelectItem, isResize) {
        { rectangle: Rectangle -> onSelectItem(rectangle, isResize) }
    }
    val onDelete = remember(onClickDelete) {
        { id: Int -> onClickDelete(id) }
    }

    CustomDrawSizeView(drawSize, onClick, onDelete)
}
