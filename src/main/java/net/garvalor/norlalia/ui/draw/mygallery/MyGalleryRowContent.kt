/*
 * Builds the canvas section of the gallery. It starts with a heading that carries a more-items
 * action, then a horizontal lazy row. The row's first cell is the new-drawing tile, followed by
 * one tile per canvas view model. Each tile gets click and menu callbacks bound to the presenter
 * and to that tile's view model, so every action knows which work it concerns.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

@Composable
internal fun LazyItemScope.MyGalleryRowContent(
    presenter: MyGalleryPresenter?,
    viewModel: MyGalleryViewModel,
    itemWidth: Dp,
    context: Context
) {
    Spacer(Modifier.height(16.dp))
    MyGalleryLabelView(
        stringResource(id = R.string.canvas),
        stringResource(id = R.string.load_more),
        CanvasMoreItemsClickAction(presenter)
    )
    // contentPadding leaves 8dp before the first cell and after the last, while spacedBy puts 12dp
    // only between cells.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            // The width is passed as a raw float, and the returned content is then invoked on this
            // LazyItemScope.
            CanvasNewDrawItemContent(itemWidth.value, presenter)(this)
        }
        // The current list value is read when this composes. The copy, convert and delete lambdas
        // hand the presenter the whole view model rather than its id.
        items(viewModel.myCanvasViewModels.value) { myDrawViewModel ->
            MyGalleryItemView(
                Modifier.width(itemWidth),
                myDrawViewModel,
                CanvasItemClickAction(presenter, myDrawViewModel),
                CanvasMenuChangeTitleAction(presenter, myDrawViewModel),
                CanvasMenuPostWorkAction(presenter, myDrawViewModel),
                CanvasMenuSaveAsImageAction(context, presenter, myDrawViewModel),
                { presenter?.canvasMenuItemCopyWorkClicked(myDrawViewModel) },
                { presenter?.canvasMenuItemConvertAnimationClicked(myDrawViewModel) },
                { presenter?.canvasMenuItemDeleteWorkClicked(myDrawViewModel) }
            )
        }
    }
}
