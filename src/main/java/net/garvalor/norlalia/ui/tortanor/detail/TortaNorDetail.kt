/*
 * Renders a detail screen as a toolbar above a three-column grid built from the view model's list
 * of item view models. Each item picks its composable by runtime type, and its spanSize sets how
 * many columns it fills. Clicks are not handled here but passed up through the callback
 * parameters, with the work id or event id the item supplies.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.GridItemSpan
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import net.garvalor.norlalia.component.compose.NorlaliaToolbar
import net.garvalor.norlalia.component.compose.WorkThumbnail
import net.garvalor.norlalia.ui.common.CommonGridItem
import net.garvalor.norlalia.ui.common.NorlaliaGrid
import net.garvalor.norlalia.ui.tortanor.detail.battle.TortaNorDetailBattleHeader
import net.garvalor.norlalia.ui.tortanor.detail.battle.TortaNorDetailBattleHeaderViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TortaNorDetail(
    viewModel: TortaNorDetailViewModel,
    onClickNavigationBack: () -> Unit,
    onClickJoinEvent: (eventId: String?) -> Unit,
    onClickWork: (workId: Int) -> Unit,
    onClickLike: (workId: Int) -> Unit,
    onScroll: (firstVisibleItemIndex: Int) -> Unit,
) {
    // Read once per composition of this screen, so every work thumbnail in the grid gets the same
    // owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(net.garvalor.norlalia.R.color.background_white_gray))
    ) {
        NorlaliaToolbar(
            title = viewModel.title.value,
            onClickNavigationBack = onClickNavigationBack
        )

        // With three fixed columns, a span of 3 fills a whole row and a span of 1 puts three items
        // side by side.
        NorlaliaGrid(
            GridCells.Fixed(3),
            onScroll = onScroll,
        ) {
            items(
                items = viewModel.viewModels,
                span = { GridItemSpan(it.spanSize) },
            ) { item ->
                when (item) {
                    is TortaNorDetailHeaderViewModel -> {
                        // The plain header always reports a null event id, while the battle header
                        // below passes the id it supplies.
                        TortaNorDetailHeader(item, onClickJoinEvent = { onClickJoinEvent(null) })
                    }
                    is TortaNorDetailBattleHeaderViewModel -> {
                        TortaNorDetailBattleHeader(item) { onClickJoinEvent(it) }
                    }
                    is WorkThumbnailViewModel -> {
                        // A tap opens the work and a long press likes it, both keyed by the
                        // thumbnail's workId.
                        WorkThumbnail(
                            viewModel = item,
                            owner = lifecycleOwner,
                            onClick = { onClickWork(item.workId) },
                            onLongClick = { onClickLike(item.workId) },
                        )
                    }
                    else -> {
                        // Any item type not matched by the branches above falls back to the shared
                        // generic grid item.
                        CommonGridItem(viewModel = item)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun TortaNorDetailPreview() {
    // Uses a freshly built view model and no-op callbacks so the layout can be previewed on its
    // own.
    TortaNorDetail(
        TortaNorDetailViewModel(),
        onClickNavigationBack = {},
        onClickJoinEvent = {},
        onClickWork = {},
        onClickLike = {},
        onScroll = {}
    )
}
