/*
 * Shows a pull-to-refresh, single-column list built from UsersViewModel. Entries that are
 * UserSummaryViewModel become ProfileScreen rows, and each of their click callbacks is passed in
 * together with that entry. Any other entry goes to RenderItem. The refresh flag comes from the
 * view model, and pulling the list calls onRefresh. Scroll position changes reach the caller
 * through onScroll.
 */
package users

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.postdetail.WorkCardState
import grid.NorlaliaGrid
import grid.RenderItem
import net.garvalor.norlalia.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UsersScreen(
    viewModel: UsersViewModel,
    onRefresh: () -> Unit,
    onScroll: (Int) -> Unit,
    onClickUser: (UserSummaryViewModel) -> Unit,
    onClickFollow: (UserSummaryViewModel, Boolean) -> Unit,
    onClickWork: (UserSummaryViewModel, WorkCardState) -> Unit,
) {
    // Reading the MutableState value during composition makes this screen recompose whenever the
    // refresh flag flips.
    val refreshing = viewModel.isRefreshing.value
    val refreshState = rememberPullRefreshState(refreshing, { onRefresh() })
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(refreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(colorResource(R.color.mono20)),
    ) {
        NorlaliaGrid(
            columns = GridCells.Fixed(1),
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            onColumnIndexChanged = onScroll,
        ) {
            // The slot count and each entry are both read from the same snapshot list, so adding
            // or removing entries recomposes the grid.
            items(viewModel.items.size, null, PlaceholderItems) { index ->
                val placeholderIndex = viewModel.items[index]
                when (placeholderIndex) {
                    is UserSummaryViewModel -> ProfileScreen(
                        placeholderIndex,
                        BoundClickAction(onClickUser, placeholderIndex),
                        BoundBooleanAction(onClickFollow, placeholderIndex),
                        BoundValueAction(onClickWork, placeholderIndex),
                    )
                    else -> RenderItem(placeholderIndex)
                }
            }
        }
        // The indicator appears while the user is pulling (progress above zero) or while a refresh
        // runs, and is left out of the tree when idle.
        if (refreshState.progress > 0 || refreshing) {
            PullRefreshIndicator(refreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
