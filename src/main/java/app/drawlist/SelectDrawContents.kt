package app.drawlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import grid.RenderItem
import net.garvalor.norlalia.common.model.application.DrawType

/** The canvas/animation tabs, offered only when the host lets the user choose the type. */
@Composable
fun DrawTypeItem(viewModel: DrawListViewModel, selectedTabIndex: Int, onClickDrawType: (DrawType) -> Unit) {
    if (viewModel.showHints.value) {
        TabRow(selectedTabIndex = selectedTabIndex) {
            DrawTypeTabs(selectedTabIndex, onClickDrawType)
        }
    }
}

/** A drawing takes one of the three columns; info, ad and spacer rows take the whole row. */
class ItemKeyProvider(private val viewModel: DrawListViewModel) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        GridItemSpan(if (viewModel.items[index] is SelectDrawItem) 1 else scope.maxLineSpan)
}

/** One cell: a drawing's thumbnail, which picks it, or the shared grid row of any other item. */
@Composable
fun ListItemContent(viewModel: DrawListViewModel, onClickItem: (SelectDrawItem) -> Unit, index: Int) {
    when (val item = viewModel.items[index]) {
        is SelectDrawItem -> Image(
            bitmap = item.image.asImageBitmap(),
            contentDescription = null,
            filterQuality = FilterQuality.None,
            modifier = Modifier.aspectRatio(1f).clickable { onClickItem(item) },
        )
        else -> RenderItem(item)
    }
}
