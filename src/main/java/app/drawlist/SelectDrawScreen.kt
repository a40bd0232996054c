/*
 * Lays out the draw picker. At the top is a toolbar titled with the query text, with a close icon.
 * Below it is a three-column grid whose first item is the draw-type tabs spanning a full row,
 * followed by one cell per entry in viewModel.items. The selected tab is derived from the view
 * model's draw type, and index changes reported by the grid go to onScroll for paging.
 */
package app.drawlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.save.ui.NorlaliaToolbar
import app.save.ui.clickableNoRipple
import grid.NorlaliaGrid
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType

@Composable
fun SelectDrawScreen(
    viewModel: DrawListViewModel,
    onClickClose: () -> Unit,
    onClickDrawType: (DrawType) -> Unit,
    onClickItem: (SelectDrawItem) -> Unit,
    onScroll: (Int) -> Unit,
) {
    // This reverses DrawTypeSelectAction's mapping. Because the when has no else branch, adding a
    // DrawType value will not compile until it is handled here.
    val selectedTabIndex = when (viewModel.drawType.value) {
        DrawType.CANVAS -> 0
        DrawType.ANIMATION -> 1
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.mono20)),
    ) {
        NorlaliaToolbar(
            viewModel.queryText.value,
            stringResource(R.string.select_draw_message),
            closeButton = {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickableNoRipple(onClickClose)
                        .padding(16.dp)
                        .width(16.dp)
                        .height(16.dp),
                    tint = colorResource(R.color.mono80),
                )
            },
        )

        // The column count must stay at 3 to agree with SelectDrawGridSpan, so that the tabs fill
        // the whole row.
        NorlaliaGrid(
            GridCells.Fixed(3),
            Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            onColumnIndexChanged = onScroll,
        ) {
            // The header comes first, so grid positions run one ahead of the indices in
            // viewModel.items.
            item(
                span = SelectDrawGridSpan,
                content = {
                    DrawTypeItem(viewModel, selectedTabIndex, onClickDrawType)
                }
            )

            val size = viewModel.items.size

            // Each cell's span comes from ItemKeyProvider and its content from ListItemContent;
            // both are given the cell's index in viewModel.items.
            items(
                size,
                span = ItemKeyProvider(viewModel),
                itemContent = { index -> ListItemContent(viewModel, onClickItem, index) },
            )
        }
    }
}
