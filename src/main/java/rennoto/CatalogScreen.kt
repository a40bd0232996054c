/*
 * Renders the catalog items as a single-column grid with 8dp gaps and 8dp top padding. Note items
 * become NoteCards that receive every click callback; other items go to RenderItem.
 */
package rennoto

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.comment.NoteCard
import app.comment.NoteViewModel
import grid.NorlaliaGrid
import grid.RenderItem
import net.garvalor.norlalia.R

@Composable
fun CatalogContent(
    viewModel: CatalogViewModel,
    onClickUser: (NoteViewModel?) -> Unit,
    onClickImage: (NoteViewModel?) -> Unit,
    onClickComment: (NoteViewModel?) -> Unit,
    onClickCommentCount: (NoteViewModel?) -> Unit,
    onClickLike: (NoteViewModel?, Boolean) -> Unit,
    onClickLikeCount: (NoteViewModel?) -> Unit,
    onClickMenu: (NoteViewModel?, Rect?) -> Unit,
    onScroll: (Int) -> Unit
) {
    // The nested-scroll interop connection lets this Compose grid take part in nested scrolling
    // with an enclosing View-based scrolling parent.
    NorlaliaGrid(
        columns = GridCells.Fixed(1),
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(colorResource(id = R.color.mono20)),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(top = 8.dp),
        onColumnIndexChanged = onScroll
    ) {
        // Items are keyed by itemId so each one keeps its state when the list changes. Lazy grids
        // reject duplicate keys, so itemIds must be unique.
        items(
            count = viewModel.items.size,
            key = ItemIdFunction(viewModel)
        ) { index ->
            val item = viewModel.items[index]
            // Only NoteViewModel items get the user, image, comment, like and menu callbacks; any
            // other item type is drawn without them.
            when (item) {
                is NoteViewModel -> {
                    NoteCard(
                        viewModel = item,
                        onClickUser = onClickUser,
                        onClickImage = onClickImage,
                        onClickComment = onClickComment,
                        onClickCommentCount = onClickCommentCount,
                        onClickLike = onClickLike,
                        onClickLikeCount = onClickLikeCount,
                        onClickMenu = onClickMenu
                    )
                }
                else -> {
                    RenderItem(item)
                }
            }
        }
    }
}
