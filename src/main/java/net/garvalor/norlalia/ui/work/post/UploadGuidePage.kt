/*
 * Shows a guide screen before posting, with a close icon, two notes, a two-column grid of example
 * image kinds each flagged as allowed or not, and a post button. The single `detailItem` state
 * switches the screen between two modes: a tap on a grid cell stores that item and hides the
 * guide, and the detail view's close action clears it to bring the guide back. The cancel and post
 * actions are handed straight to the caller's callbacks.
 */
package net.garvalor.norlalia.ui.work.post

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UploadGuidePage(onClickCancel: () -> Unit, onClickPost: () -> Unit) {
    // Null means the guide is shown; non-null means only the detail view for that item is drawn.
    // It is held with `remember`, so it survives recomposition but not recreation of the
    // composition.
    var detailItem by remember { mutableStateOf<UploadGuideGridItem.Item?>(null) }

    // Rebuilt on each recomposition. The first two entries are flagged allowed and the other four
    // not. `BottomSpace` must stay last so it lands in the final grid cell. With 7 entries in 2
    // columns, the six items fill three rows and `BottomSpace` sits alone at the left of a fourth
    // row.
    val uploadGuideGridItems = listOf(
        UploadGuideGridItem.Item(
            isOk = true,
            image = ImageBitmap.imageResource(R.drawable.picko_pixelart),
            title = stringResource(R.string.pixelart),
            description = stringResource(R.string.pixelart_detail)
        ),
        UploadGuideGridItem.Item(
            isOk = true,
            image = ImageBitmap.imageResource(R.drawable.picko_binaryart),
            title = stringResource(R.string.binaryart),
            description = stringResource(R.string.binaryart_detail)
        ),
        UploadGuideGridItem.Item(
            isOk = false,
            image = ImageBitmap.imageResource(R.drawable.picko_oekaki),
            title = stringResource(R.string.oekaki),
            description = stringResource(R.string.oekaki_detail)
        ),
        UploadGuideGridItem.Item(
            isOk = false,
            image = ImageBitmap.imageResource(R.drawable.picko_image_reduction),
            title = stringResource(R.string.image_reduction),
            description = stringResource(R.string.image_reduction_detail)
        ),
        UploadGuideGridItem.Item(
            isOk = false,
            image = ImageBitmap.imageResource(R.drawable.picko_converter),
            title = stringResource(R.string.converter),
            description = stringResource(R.string.converter_detail)
        ),
        UploadGuideGridItem.Item(
            isOk = false,
            image = ImageBitmap.imageResource(R.drawable.picko_picture),
            title = stringResource(R.string.picture),
            description = stringResource(R.string.picture_detail)
        ),
        UploadGuideGridItem.BottomSpace
    )

    // The detail view is declared after the `Column`, so it is drawn on top of it and centred in
    // this `Box`.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(colorResource(R.color.background_white)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While a detail item is set, none of the header, texts, grid or button is composed.
            // The outer `Column` then wraps to no content.
            if (detailItem == null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted spacer takes all free width and pushes the close icon to the
                    // right edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The icon is 54 by 54 dp with 16 dp padding on every side, leaving a 22 dp
                    // glyph. Because `clickable` comes after `padding`, only that inner 22 by 22
                    // dp area responds to taps.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .width(54.dp)
                            .height(54.dp)
                            .padding(16.dp)
                            .clickable { onClickCancel() },
                        tint = colorResource(R.color.primary)
                    )
                }
                // The title and the description below share 24 dp side padding, so their text
                // edges line up.
                Text(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    text = stringResource(R.string.only_dot_image_can_be_posted_title),
                    color = colorResource(R.color.text_black),
                    fontWeight = FontWeight.W700,
                    fontSize = 15.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    text = stringResource(R.string.only_dot_image_can_be_posted_description),
                    color = colorResource(R.color.text_black),
                    fontWeight = FontWeight.W400,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // `BottomCenter` places the button column over the lower part of the grid, not
                // below it. The button block is 24 + 56 + 24 = 104 dp tall, the same height as the
                // `BottomSpace` cell, so the last row of items can scroll clear of the button.
                Box(contentAlignment = Alignment.BottomCenter) {
                    Column(horizontalAlignment = Alignment.Start) {
                        // Two fixed columns in 256 dp with 16 dp between them give each column
                        // (256 - 16) / 2 = 120 dp.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            modifier = Modifier.width(256.dp),
                        ) {
                            // Every entry spans one column, so `BottomSpace` takes a single cell
                            // rather than a full row.
                            items(uploadGuideGridItems, span = { GridItemSpan(1) }) { item ->
                                when (item) {
                                    is UploadGuideGridItem.Item -> {
                                        // Clicking stores this item in `detailItem`, which hides
                                        // the guide and shows the detail view on the next
                                        // recomposition.
                                        UploadGuideItemView(
                                            modifier = Modifier.clickable { detailItem = item },
                                            isOk = item.isOk,
                                            image = item.image,
                                            title = item.title
                                        )
                                    }

                                    is UploadGuideGridItem.BottomSpace -> {
                                        // Leaves room below the grid for the overlaid post button
                                        Spacer(Modifier.height(104.dp))
                                    }
                                }
                            }
                        }
                    }
                    // The white background hides any grid cells that scroll underneath the button
                    // area.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.background_white)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // The post action calls the caller's callback directly, without checking
                        // any state on this page.
                        NorlaliaButton(
                            modifier = Modifier
                                .width(240.dp)
                                .height(56.dp),
                            title = stringResource(R.string.post),
                            fontSize = 16.sp,
                            onClick = { onClickPost() }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }

        // The detail view is composed only while an item is set. Its close action resets the state
        // to null, which restores the guide.
        detailItem?.let {
            UploadGuideItemDetailView(
                isOk = it.isOk,
                image = it.image,
                title = it.title,
                description = it.description,
                onClickClose = { detailItem = null }
            )
        }
    }
}

/**
 * Renders the page in the IDE preview.
 */
@Preview
@Composable
fun UploadGuidePagePreview() {
    // No-op callbacks, so the cancel and post actions do nothing in the preview.
    UploadGuidePage({}, {})
}
