/*
 * Builds a detail screen in Compose: a toolbar titled from the view model above a three-column
 * grid whose cells come from the view model's list of item view models. Each item picks its
 * composable by runtime type and spans as many columns as its spanSize says. Clicks and scrolls
 * are not handled here; they are forwarded to the caller's callbacks, with work clicks reduced to
 * the work's id.
 */
package net.garvalor.norlalia.ui.odai.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.GridItemSpan
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.NorlaliaToolbar
import net.garvalor.norlalia.component.compose.WorkThumbnail
import net.garvalor.norlalia.ui.common.CommonGridItem
import net.garvalor.norlalia.ui.common.NorlaliaGrid
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

@Composable
fun OdaiDetail(
    viewModel: OdaiDetailViewModel,
    onClickNavigationBack: () -> Unit,
    onClickJoinOdai: () -> Unit,
    onClickWork: (Int) -> Unit,
    onClickLike: (Int) -> Unit,
    onScroll: (Int) -> Unit
) {
    // Read once per composition and passed to every WorkThumbnail in the grid.
    val lifecycleOwner = LocalLifecycleOwner.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.background_white_gray)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Shows the current value of the view model's title.
        NorlaliaToolbar(
            title = viewModel.title.value,
            onClickNavigationBack = onClickNavigationBack,
        )
        // With three fixed columns, an item whose spanSize is 3 fills a whole row, while spanSize
        // 1 items sit three to a row.
        NorlaliaGrid(
            columns = GridCells.Fixed(3),
            onScroll = onScroll
        ) {
            // Items are matched in order: the header type first, then work thumbnails, and any
            // other type falls back to CommonGridItem.
            items(
                items = viewModel.viewModels,
                spans = {
                    GridItemSpan(it.spanSize)
                }
            ) { itemViewModel ->
                when (itemViewModel) {
                    is OdaiDetailHeaderViewModel -> {
                        OdaiDetailHeader(
                            viewModel = itemViewModel,
                            onClickJoin = { onClickJoinOdai() }
                        )
                    }

                    is WorkThumbnailViewModel -> {
                        // Each lambda captures this item's workId, so both the thumbnail and heart
                        // callbacks get the id of the tapped work.
                        WorkThumbnail(
                            lifecycleOwner = lifecycleOwner,
                            viewModel = itemViewModel,
                            onClickWorkThumbnail = { onClickWork(itemViewModel.workId) },
                            onClickHeart = { onClickLike(itemViewModel.workId) },
                        )
                    }

                    else -> {
                        CommonGridItem(viewModel = itemViewModel)
                    }
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun OdaiDetailPreview() {
    // Preview uses a default view model and no-op callbacks for the join, work, like, back and
    // scroll actions.
    OdaiDetail(
        OdaiDetailViewModel(),
        {},
        {},
        {},
        {},
        {}
    )
}
