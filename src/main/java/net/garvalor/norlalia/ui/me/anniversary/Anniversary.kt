/*
 * Shows an anniversary screen as a three-column grid of mixed items, with a transparent top bar
 * drawn over it. Each entry in the flat view-model list is drawn according to its runtime type.
 * Header entries get the draw-pixel-art callback, work thumbnails get the lifecycle owner and a
 * click that passes their work id, and any other item uses the shared grid item. Clicks and
 * navigation are only passed up as callbacks, and no state is kept here.
 */
package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.GridItemSpan
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.WorkThumbnail
import net.garvalor.norlalia.ui.common.CommonGridItem
import net.garvalor.norlalia.ui.common.NorlaliaGrid
import net.garvalor.norlalia.ui.common.GridItemViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

@Composable
fun Anniversary(
    workThumbnailViewModels: List<GridItemViewModel>,
    onClickNavigationBack: () -> Unit,
    onClickDrawPixelArt: () -> Unit,
    onClickWorkItem: (workId: Int) -> Unit
) {
    // The lifecycle owner is a CompositionLocal, so it is read here in composable scope and then
    // handed to every thumbnail.
    val owner = LocalLifecycleOwner.current

    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.background_white_gray))
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // With three fixed columns, each item's spanSize counts columns out of three: a spanSize
        // of 3 fills a whole row, and a spanSize of 1 takes one third of it.
        NorlaliaGrid(
            cells = GridCells.Fixed(3)
        ) {
            items(
                items = workThumbnailViewModels,
                spans = { GridItemSpan(it.spanSize) }
            ) { item ->
                when (item) {
                    is AnniversaryHeaderViewModel -> {
                        AnniversaryHeader(
                            viewModel = item,
                            onClickDrawPixelArt = { onClickDrawPixelArt() }
                        )
                    }
                    is WorkThumbnailViewModel -> {
                        WorkThumbnail(
                            owner = owner,
                            workThumbnailViewModel = item,
                            onClick = { onClickWorkItem(item.workId) }
                        )
                    }
                    else -> CommonGridItem(item)
                }
            }
        }
        // The bar comes after the grid inside the Box, so it draws on top of the grid's top edge.
        // Its transparent background and zero elevation leave the grid visible underneath, with
        // only the dimmed round close button showing.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onClickNavigationBack,
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.black_transparent_60),
                            shape = CircleShape
                        )
                ) {
                    // The contentDescription gives screen readers a label for this icon-only
                    // button.
                    Icon(
                        imageVector = Icons.Default.Close,
                        tint = Color.White,
                        contentDescription = "close"
                    )
                }
            },
            backgroundColor = colorResource(id = android.R.color.transparent),
            elevation = 0.dp
        )
    }
}
