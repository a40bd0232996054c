/*
 * Renders a work detail page as a vertical column: a back-arrow header, a three-column lazy grid
 * built from the view model's item list, and an optional ad banner at the bottom. Each item is
 * sent by its runtime type to a matching composable, and every click goes to a lambda supplied by
 * the caller, so the screen keeps no state of its own. Items and ad visibility live as Compose
 * state in WorkDetailViewModel, so changes to either recompose the parts that read them.
 */
package app.user.ui

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.postdetail.PostDetailScreen
import app.postdetail.WorkCardState
import app.postdetail.WorkViewModel
import app.postdetail.workCard
import app.save.ui.AdBanner
import app.save.ui.SectionHeader
import grid.NorlaliaGrid
import grid.RenderItem
import androidx.compose.foundation.lazy.grid.GridItemSpan
import net.garvalor.norlalia.R
import users.ProfileScreen
import users.UserSummaryViewModel

/**
 * PostDetailScreen hands the WorkViewModel straight to the work-level callbacks, while the summary
 * and card callbacks get the item they belong to, bound in below.
 */
@Composable internal fun WorkDetailScreen(
    viewModel: WorkDetailViewModel,
    onClickNavigationBack: () -> Unit,
    onClickWorkThumbnail: (WorkViewModel) -> Unit,
    onClickWorkTortaNor: (WorkViewModel) -> Unit,
    onClickWorkUserEvent: (WorkViewModel) -> Unit,
    onClickWorkOdai: (WorkViewModel) -> Unit,
    onClickWorkTag: (String) -> Unit,
    onClickWorkUser: (WorkViewModel) -> Unit,
    onClickWorkComment: (WorkViewModel) -> Unit,
    onClickWorkCommentCount: (WorkViewModel) -> Unit,
    onClickWorkRepict: (WorkViewModel, Boolean) -> Unit,
    onClickWorkRepictCount: (WorkViewModel) -> Unit,
    onClickWorkLike: (WorkViewModel, Boolean) -> Unit,
    onClickWorkLikeCount: (WorkViewModel) -> Unit,
    onClickWorkMenu: (WorkViewModel, Rect) -> Unit,
    onClickUserSummaryUser: (UserSummaryViewModel) -> Unit,
    onClickUserSummaryFollow: (UserSummaryViewModel, Boolean) -> Unit,
    onClickUserSummaryWork: (UserSummaryViewModel, WorkCardState) -> Unit,
    onClickWorkThumbnailWorkThumbnail: (WorkCardState) -> Unit,
    onClickWorkThumbnailLike: (WorkCardState, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.background_white_gray))
    ) {
        // The title is blank, so the header shows only the back icon, which calls
        // onClickNavigationBack.
        SectionHeader(
            title = "",
            iconRes = R.drawable.ic_back,
            onClick = onClickNavigationBack
        )

        // weight(1f) gives the grid all the height left after the header and banner, so the banner
        // stays pinned below the grid instead of scrolling with it.
        NorlaliaGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.weight(1f),
        ) {
            // Each item's viewType is used directly as its span out of the three fixed columns:
            // for example, 3 fills a whole row and 1 takes a third of it.
            items(
                count = viewModel.items.size,
                span = { index -> GridItemSpan(viewModel.items[index].viewType) },
                itemContent = { index ->
                    when (val item = viewModel.items[index]) {
                        is WorkViewModel -> {
                            PostDetailScreen(
                                viewModel = item,
                                onClickHeaderInfo = {

                                },
                                onClickThumbnail = onClickWorkThumbnail,
                                onClickTortaNor = onClickWorkTortaNor,
                                onClickUserEvent = onClickWorkUserEvent,
                                onClickOdai = onClickWorkOdai,
                                onClickTag = onClickWorkTag,
                                onClickUser = onClickWorkUser,
                                onClickComment = onClickWorkComment,
                                onClickCommentCount = onClickWorkCommentCount,
                                onClickRepict = onClickWorkRepict,
                                onClickRepictCount = onClickWorkRepictCount,
                                onClickLike = onClickWorkLike,
                                onClickLikeCount = onClickWorkLikeCount,
                                onClickMenu = onClickWorkMenu
                            )
                        }
                        is UserSummaryViewModel -> {
                            // The lambdas capture item, so the caller learns which summary row was
                            // tapped or followed, or which of its work cards was chosen.
                            ProfileScreen(
                                viewModel = item,
                                onClickUser = { onClickUserSummaryUser(item) },
                                onClickFollow = { follow -> onClickUserSummaryFollow(item, follow) },
                                onClickWork = { card -> onClickUserSummaryWork(item, card) }
                            )
                        }
                        is WorkCardState -> {
                            // A standalone work card gets the same binding: the tap and the like
                            // toggle are reported together with that card's state.
                            workCard(
                                viewModel = item,
                                onClick = { onClickWorkThumbnailWorkThumbnail(item) },
                                onClickLike = { like -> onClickWorkThumbnailLike(item, like) }
                            )
                        }
                        else -> {
                            // Any other ItemViewModel subtype falls back to RenderItem from the
                            // grid package.
                            RenderItem(item)
                        }
                    }
                }
            )
        }

        // Reading isVisibleAds.value during composition subscribes this screen to it, so setting
        // it to false removes the banner on the next recomposition.
        if (viewModel.isVisibleAds.value) {
            AdBanner()
        }
    }
}
