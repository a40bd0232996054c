/*
 * Shows a post-type picker with two modes, driven by one remembered selectedState. While that
 * state is null, the screen shows a close icon, two heading texts, a two-column grid of type cards
 * and a post button laid over the grid's bottom. Tapping a card goes through PostTypeItemRenderer
 * and SetStateValueLambda and stores that Item. Once an Item is stored, the column's children are
 * skipped and ImageHeader is drawn on top with that item's fields. Its back action clears the
 * state, which brings the grid back.
 */
package app.postselect

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import button.AppButton

import net.garvalor.norlalia.R

import style.ButtonStyle

@Composable
fun SelectPostScreen(
    onClickCancel: () -> Unit,
    onClickPost: () -> Unit,
) {
    // Only the selection is kept across recompositions through remember. It starts as null, so the
    // picker view shows first.
    val selectedState: MutableState<Item?> = remember { mutableStateOf(null) }
    // The list is rebuilt on each recomposition. Its six Item cards plus a trailing FooterItem
    // give the grid 7 entries: three full rows of two, then the footer alone in the first column
    // of a fourth row.
    val items = listOf(
        Item(
            isOk = true,
            image = ImageBitmap.imageResource(id = R.drawable.picko_pixelart),
            title = stringResource(id = R.string.pixelart),
            description = stringResource(id = R.string.pixelart_detail),
        ),
        Item(
            isOk = true,
            image = ImageBitmap.imageResource(id = R.drawable.picko_binaryart),
            title = stringResource(id = R.string.binaryart),
            description = stringResource(id = R.string.binaryart_detail),
        ),
        Item(
            isOk = false,
            image = ImageBitmap.imageResource(id = R.drawable.picko_oekaki),
            title = stringResource(id = R.string.oekaki),
            description = stringResource(id = R.string.oekaki_detail),
        ),
        Item(
            isOk = false,
            image = ImageBitmap.imageResource(id = R.drawable.picko_image_reduction),
            title = stringResource(id = R.string.image_reduction),
            description = stringResource(id = R.string.image_reduction_detail),
        ),
        Item(
            isOk = false,
            image = ImageBitmap.imageResource(id = R.drawable.picko_converter),
            title = stringResource(id = R.string.converter),
            description = stringResource(id = R.string.converter_detail),
        ),
        Item(
            isOk = false,
            image = ImageBitmap.imageResource(id = R.drawable.picko_picture),
            title = stringResource(id = R.string.picture),
            description = stringResource(id = R.string.picture_detail),
        ),
        FooterItem,
    )
    // Center alignment positions ImageHeader, which is the later child and so is drawn over the
    // Column.
    Box(contentAlignment = Alignment.Center) {
        // This white, full-size Column stays in place in both modes; only its children are dropped
        // once an item is selected.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.background_white)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All of the picker UI, the post button included, exists only while nothing is
            // selected.
            if (selectedState.value == null) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted spacer takes all free width, which pushes the close icon to the
                    // right end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The 54 dp box with 16 dp padding on each side leaves 22 dp for the icon.
                    // Because clickable comes after padding, taps register only inside that inner
                    // square.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .width(54.dp)
                            .height(54.dp)
                            .padding(16.dp)
                            .clickable(
                                onClick = { onClickCancel() }
                            ),
                        tint = colorResource(id = R.color.primary),
                    )
                }

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.text_primary),
                    text = stringResource(
                        id = R.string.only_dot_image_can_be_posted_title
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = R.color.text_primary),
                    text = stringResource(
                        id = R.string.only_dot_image_can_be_posted_description
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The post button is laid over the bottom of the grid
                Box(contentAlignment = Alignment.BottomCenter) {
                    Column {
                        // The fixed 256 dp width, split into two columns with a 16 dp gap, gives
                        // each card (256 - 16) / 2 = 120 dp. Each entry spans one column through
                        // PostTypeKeyLambda, and each cell receives the whole list plus its own
                        // index.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .width(256.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            content = {
                                items(count = items.size, span = PostTypeKeyLambda) { index ->
                                    PostTypeItemRenderer(
                                        items = items,
                                        selectedState = selectedState,
                                        index = index,
                                    )
                                }
                            },
                        )
                    }

                    // This Column is drawn after the grid inside the bottom-aligned Box, so it
                    // sits over the grid's lower edge. Its white background hides cards scrolled
                    // beneath it, and the FooterItem's 104 dp spacer lets the last row scroll
                    // clear of it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = colorResource(id = R.color.background_white)
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // This branch runs only when nothing is selected, so onClickPost is never
                        // tied to a chosen card.
                        AppButton(
                            modifier = Modifier
                                .padding(horizontal = 24.dp),
                            text = stringResource(id = R.string.post),
                            style = ButtonStyle.Filled(),
                            onClick = onClickPost,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }

        // A non-null selection draws ImageHeader with the chosen item's fields. onClickBack resets
        // the state to null, and the picker content returns on the next recomposition.
        selectedState.value?.let { item ->
            ImageHeader(
                norlaLia = item.isOk,
                bitmap = item.image,
                title = item.title,
                description = item.description,
                onClickBack = { selectedState.value = null }
            )
        }
    }
}
