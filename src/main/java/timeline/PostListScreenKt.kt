/*
 * Draws a timeline of posts as a one-column lazy grid that the user can pull down to refresh. The
 * first grid row is a header block, and after it comes one card per entry in the view model's
 * items list. The card type is chosen from the runtime type of each entry. Every click callback is
 * passed unchanged to the card that raises it, so this screen keeps no state of its own apart from
 * the remembered pull-refresh state. The refresh indicator follows the view model's refreshing
 * flag, so whoever handles onRefresh decides how long it stays visible.
 */
package timeline

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.anniversary.CarouselItem
import app.anniversary.GeneralCarouselItemViewModel
import app.comment.NoteCard
import app.comment.NoteViewModel
import app.timeline.header.TimelineItemHeaderViewModel
import app.postdetail.PostDetailScreen
import app.postdetail.WorkViewModel
import grid.NorlaliaGrid
import grid.RenderItem
import net.garvalor.norlalia.R

/**
 * PostList reads refreshing.value and the items state list during composition, so changing either
 * one recomposes the screen. Callers therefore update the view model rather than passing new data
 * in. The Rect given to the two menu callbacks comes from the card that raised the click; this
 * function does not create or change it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PostList(
    viewModel: PostListViewModel,
    onRefresh: () -> Unit,
    onScroll: (Int) -> Unit,
    onClickCarouselItem: (CarouselItem) -> Unit,
    onClickCarouselItemUser: (GeneralCarouselItemViewModel) -> Unit,
    onClickPostNote: () -> Unit,
    onClickHeaderInfo: (TimelineItemHeaderViewModel) -> Unit,
    onClickThumbnail: (WorkViewModel) -> Unit,
    onClickTortaNor: (WorkViewModel) -> Unit,
    onClickUserEvent: (WorkViewModel) -> Unit,
    onClickOdai: (WorkViewModel) -> Unit,
    onClickTag: (String) -> Unit,
    onClickUser: (WorkViewModel) -> Unit,
    onClickComment: (WorkViewModel) -> Unit,
    onClickCommentCount: (WorkViewModel) -> Unit,
    onClickRepict: (WorkViewModel, Boolean) -> Unit,
    onClickRepictCount: (WorkViewModel) -> Unit,
    onClickLike: (WorkViewModel, Boolean) -> Unit,
    onClickLikeCount: (WorkViewModel) -> Unit,
    onClickWorkMenu: (WorkViewModel, Rect) -> Unit,
    onClickNoteUser: (NoteViewModel) -> Unit,
    onClickNoteImage: (NoteViewModel) -> Unit,
    onClickNoteComment: (NoteViewModel) -> Unit,
    onClickNoteCommentCount: (NoteViewModel) -> Unit,
    onClickNoteLike: (NoteViewModel, Boolean) -> Unit,
    onClickNoteLikeCount: (NoteViewModel) -> Unit,
    onClickNoteMenu: (NoteViewModel, Rect) -> Unit,
    headerContent: @Composable LazyGridItemScope.() -> Unit,
) {
    // This read subscribes PostList to the flag, so flipping it recomposes the screen and passes
    // the new value to the pull state on the next line.
    val refreshing = viewModel.refreshing.value
    // The state is kept across recompositions. When the user releases a pull past the threshold,
    // it calls onRefresh but never sets refreshing itself. The spinner therefore keeps running
    // only while something sets viewModel.refreshing to true, and stops once it is set back to
    // false.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = { onRefresh() })
    // The Box stacks the grid and the indicator, and the indicator is drawn last so it sits on
    // top. Scroll that the grid does not consume is passed outward to pullRefresh, which turns a
    // downward drag at the top of the list into pull progress. The interop connection also shares
    // nested scrolling with a hosting Android View.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(colorResource(id = R.color.mono20))
    ) {
        // Each row is keyed by its item's itemId, which stays with the item whatever its state;
        // lazy grids reject duplicate keys. A single fixed column makes the grid behave as a
        // vertical list, with 24dp between the header block and every post.
        NorlaliaGrid(
            columns = GridCells.Fixed(1),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            onColumnIndexChanged = onScroll,
            content = {
                item {
                    // Both headers form a single first grid item that scrolls away with the posts,
                    // with headerContent drawn above the note prompt and carousel.
                    TimelineComposable(
                        itemContent = headerContent,
                        viewModel = viewModel,
                        onPostNote = onClickPostNote,
                        onCarouselItemClick = onClickCarouselItem,
                        onInfoClick = onClickCarouselItemUser,
                    )
                }
                items(
                    count = viewModel.items.size,
                    key = { index -> viewModel.items[index].itemId },
                ) { index ->
                    when (val item = viewModel.items[index]) {
                        is NoteViewModel -> {
                            // Notes and works get their own cards with separate click callbacks.
                            // Any other ItemViewModel falls back to RenderItem.
                            NoteCard(
                                viewModel = item,
                                onClickUser = onClickNoteUser,
                                onClickImage = onClickNoteImage,
                                onClickComment = onClickNoteComment,
                                onClickCommentCount = onClickNoteCommentCount,
                                onClickLike = onClickNoteLike,
                                onClickLikeCount = onClickNoteLikeCount,
                                onClickMenu = onClickNoteMenu,
                            )
                        }

                        is WorkViewModel -> {
                            // PostDetailScreen draws each work inline in the list. The when
                            // subject has already been smart-cast to WorkViewModel, and every work
                            // callback is passed straight through.
                            PostDetailScreen(
                                viewModel = item,
                                onClickHeaderInfo = onClickHeaderInfo,
                                onClickThumbnail = onClickThumbnail,
                                onClickTortaNor = onClickTortaNor,
                                onClickUserEvent = onClickUserEvent,
                                onClickOdai = onClickOdai,
                                onClickTag = onClickTag,
                                onClickUser = onClickUser,
                                onClickComment = onClickComment,
                                onClickCommentCount = onClickCommentCount,
                                onClickRepict = onClickRepict,
                                onClickRepictCount = onClickRepictCount,
                                onClickLike = onClickLike,
                                onClickLikeCount = onClickLikeCount,
                                onClickMenu = onClickWorkMenu,
                            )
                        }

                        else -> RenderItem(item)
                    }
                }
            }
        )
        // The indicator is only shown while pulling or refreshing
        if (pullRefreshState.progress > 0f || viewModel.refreshing.value) {
            // progress is the pulled distance divided by the refresh threshold. For example, a
            // drag halfway to the threshold gives 0.5, which shows the indicator. Releasing below
            // the threshold animates progress back to 0, which removes the indicator again unless
            // refreshing is true.
            PullRefreshIndicator(
                refreshing = viewModel.refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
