/*
 * Draws a works list from WorksViewModel as a three-column grid wrapped in pull-to-refresh. The
 * spinner follows viewModel.isRefreshing, which WorksPresenter.load resets when a load ends, and
 * onRefresh is handed to the refresh state. Items that are not WorkCardState take a grid cell but
 * draw nothing in it.
 */
package app.works

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.postdetail.WorkCardState
import app.postdetail.workCard
import grid.NorlaliaGrid

/**
 * A works list: the optional header content across the full width, then the works three to a
 * row. Pulling down refreshes; onScroll gets the index of the last visible row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorksScreen(
    viewModel: WorksViewModel,
    onRefresh: () -> Unit,
    onClickWork: (WorkCardState) -> Unit,
    onClickLike: (WorkCardState, Boolean) -> Unit,
    onScroll: (Int) -> Unit,
    content: (@Composable (LazyGridItemScope) -> Unit)? = null,
) {
    val refreshState = rememberPullRefreshState(viewModel.isRefreshing.value, onRefresh)
    Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
        NorlaliaGrid(
            columns = GridCells.Fixed(3),
            onColumnIndexChanged = onScroll,
        ) {
            if (content != null) {
                // maxLineSpan makes the header fill the whole row, so the first work starts on the
                // next row.
                item(span = { GridItemSpan(maxLineSpan) }) { content(this) }
            }
            // Cells are built by index from viewModel.items, so when the presenter removes a card,
            // every later card shifts back one cell.
            items(viewModel.items.size) { index ->
                val item = viewModel.items[index]
                if (item is WorkCardState) {
                    // liked is the state the like button asks for, and it is passed on together
                    // with the card.
                    workCard(
                        viewModel = item,
                        onClick = { onClickWork(item) },
                        onClickLike = { liked -> onClickLike(item, liked) },
                    )
                }
            }
        }
        // Drawn after the grid so it lies on top of it, centred at the top.
        PullRefreshIndicator(viewModel.isRefreshing.value, refreshState, Modifier.align(Alignment.TopCenter))
    }
}
