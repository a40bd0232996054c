/*
 * A Compose screen that draws a WorkThreadMenuContent: a header with a back icon and the title the
 * presenter set, then a single-column grid of its items. Thread rows go to WorkThreadItem, with
 * the click callbacks passed straight through. Every other item, such as the loading, message, end
 * and ad rows, goes to RenderItem.
 */
package app.threads

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.save.ui.SectionHeader
import comment.ui.WorkThreadItem
import comment.ui.WorkThreadViewModel
import grid.NorlaliaGrid
import grid.RenderItem
import net.garvalor.norlalia.R

object WorkDetailScreen {
    @Composable
    fun Content(
        viewModel: WorkThreadMenuContent,
        onClickNavigationBack: () -> Unit,
        onClickUser: (WorkThreadViewModel) -> Unit,
        onClickComment: (WorkThreadViewModel) -> Unit,
        onClickCommentCount: (WorkThreadViewModel) -> Unit,
        onClickLike: (WorkThreadViewModel, Boolean) -> Unit,
        onClickLikeCount: (WorkThreadViewModel) -> Unit,
        onClickMenu: (WorkThreadViewModel, Rect) -> Unit,
    ) {
        Column(Modifier.background(colorResource(R.color.mono20)).fillMaxSize()) {
            // タイトル
            SectionHeader(title = viewModel.title.value, iconRes = R.drawable.ic_back, onClick = onClickNavigationBack)

            // コンテンツ
            NorlaliaGrid(
                columns = GridCells.Fixed(1),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(0.dp, 8.dp, 0.dp, 0.dp),
            ) {
                // Each row is keyed by itemId, so Compose can follow rows across the inserts and
                // removals the presenter makes at arbitrary positions. Rows are read by index from
                // viewModel.items on each pass.
                items(viewModel.items.size, { viewModel.items[it].itemId }) { i ->
                    when (val item = viewModel.items[i]) {
                        is WorkThreadViewModel ->
                            WorkThreadItem(
                                item,
                                onClickUser, onClickComment, onClickCommentCount, onClickLike, onClickLikeCount, onClickMenu,
                            )
                        else ->
                            RenderItem(item)
                    }
                }
            }
        }
    }
}
