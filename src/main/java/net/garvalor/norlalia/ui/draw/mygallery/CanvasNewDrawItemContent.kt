/*
 * Composes the new-drawing tile as a lazy list item, sized from a given width, with clicks routed
 * to the presenter.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class CanvasNewDrawItemContent(
    private val itemWidth: Float,
    private val myGalleryPresenter: MyGalleryPresenter?,
) {
    @Composable
    operator fun invoke(LazyItemScope: LazyItemScope) {
        // itemWidth is read as dp, so 96f gives a 96.dp tile.
        MyGalleryNewDrawView(
            size = itemWidth.dp,
            onClickView = { myGalleryPresenter?.newCanvasDrawClicked() }
        )
    }
}
