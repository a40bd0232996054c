/*
 * Draws the anniversary screen as a full-size box holding a three-column grid of items, overlaid
 * by a transparent top bar with a circular back button. Each grid item is drawn according to its
 * runtime type, and its viewType sets how many of the three columns it spans. Header, card and
 * back clicks are forwarded to the caller's callbacks.
 */
package anniversary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.postdetail.WorkCardState
import app.postdetail.workCard
import grid.NorlaliaGrid
import grid.ItemViewModel
import grid.RenderItem
import androidx.compose.foundation.lazy.grid.GridItemSpan
import net.garvalor.norlalia.R

@Composable
fun AnniversaryScreen(
    workThumbnailViewModels: List<ItemViewModel>,
    onClickNavigationBack: () -> Unit,
    onClickDrawPixelArt: () -> Unit,
    onClickWork: (WorkCardState) -> Unit
    ) {
    Box(
        modifier = Modifier
            .background(colorResource(R.color.mono20))
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        NorlaliaGrid(
            GridCells.Fixed(3),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            items(
                workThumbnailViewModels.size,
                span = { index -> GridItemSpan(workThumbnailViewModels[index].viewType) }
            ) {
                index ->
                when(val item = workThumbnailViewModels[index]) {
                    is AnniversaryHeaderViewModel -> AnniversaryHeader(item)
                    is AnniversaryHeaderViewModel2 -> AnniversaryHeader(item, { onClickDrawPixelArt() })
                    is WorkCardState -> workCard(item, { onClickWork(item) }, {})
                    else -> RenderItem(item)
                }
            }
        }
        // It is declared after the grid inside the Box, so it is drawn on top of it; the
        // transparent background and zero elevation let the grid show through behind the back
        // button.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onClickNavigationBack,
                    modifier = Modifier.background(colorResource(R.color.black_transparent_60), CircleShape)
                ) {
                    // With a null contentDescription, the back icon has no spoken label.
                    Icon(
                        painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        tint = colorResource(android.R.color.white)
                    )
                }
            },
            backgroundColor = colorResource(android.R.color.transparent),
            elevation = 0.dp
        )
    }
}
