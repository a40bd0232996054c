/*
 * Draws one gallery entry as a card: a square image that saves on tap, an animation badge, the
 * title and drawing size, and an overflow button that opens a dropdown of actions. The open/closed
 * flag is remembered state owned by this composable. The overflow icon sets it to true, while the
 * dismiss request and every item's DismissMenuAction set it to false, all through setExpanded.
 * Each menu item passes the entry to one optional callback.
 */
package app.mirevia

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import settings.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.menu.DrawItem
import net.garvalor.norlalia.component.compose.DotImage

import net.garvalor.norlalia.R

/**
 * Every callback defaults to null, so a caller wires up only the actions it needs; tapping an item
 * with a null callback only closes the menu.
 */
@Composable
fun MenuContent(
    modifier: Modifier = Modifier,
    viewModel: DrawItem,
    onSave: ((DrawItem) -> Unit)? = null,
    onToggle: ((DrawItem) -> Unit)? = null,
    onClose: ((DrawItem) -> Unit)? = null,
    onDropdown: ((DrawItem) -> Unit)? = null,
    onRename: ((DrawItem) -> Unit)? = null,
    onCopy: ((DrawItem) -> Unit)? = null,
    onDelete: ((DrawItem) -> Unit)? = null,
) {
    // Remembered per call site, so the menu stays open across recompositions, and each card has
    // its own flag.
    val expanded = remember { mutableStateOf(false) }
    // Observed, so a rename recomposes the card; the value can be null before the first emission,
    // hence the empty-string fallback below.
    val title by viewModel.title.observeAsState()
    Column(
        modifier = modifier,
    ) {
        Box {
            // Full width with a 1:1 aspect ratio makes the image square at whatever width the card
            // gets; a tap goes straight to onSave, not through the menu.
            DotImage(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clickable { onSave?.invoke(viewModel) },
                viewModel.image,
            )
            // The Row is stacked over the image by the Box, and the weighted spacer pushes the
            // badge to the row's end edge.
            Row {
                Spacer(modifier = Modifier.weight(1f))
                if (viewModel.isAnimation) {
                    Image(
                        // The icon is a bitmap (the other screens draw it as one): a painter reads either form.
                        painter = painterResource(id = R.drawable.ic_animation_play),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // One line with an ellipsis, so a long title never pushes the size text down.
                Text(
                    text = title ?: "",
                    color = colorResource(R.color.text_primary),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The work_size string is formatted with the drawing's width, then its height, in
                // that argument order.
                Text(
                    text = stringResource(
                        R.string.work_size,
                        viewModel.drawSize.width,
                        viewModel.drawSize.height
                    ),
                    modifier = Modifier.padding(top = 3.dp),
                    color = colorResource(R.color.text_secondary),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Fixed at 24dp so it keeps its size beside the text column, which takes the remaining
            // width through its weight.
            Image(
                painter = painterResource(R.drawable.ic_popup_overflow),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 24.dp, height = 24.dp)
                    .clickable { setExpanded(expanded, true) },
                colorFilter = ColorFilter.tint(colorResource(R.color.primary)),
            )
        }
        // The menu is composed only while open, so when it is closed nothing is built for it.
        if (expanded.value) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { setExpanded(expanded, false) },
            ) {
                // Every item closes the menu before its callback runs. A null callback just closes
                // it.
                // The labels are the gallery menu's (CanvasMenuContents), in the order of the
                // handlers: rename, post, save, copy, make an animation, delete.
                DropdownMenuItem(onClick = DismissMenuAction(onToggle, viewModel, expanded), content = CanvasMenuContents.renameItemContent)
                DropdownMenuItem(onClick = DismissMenuAction(onClose, viewModel, expanded), content = CanvasMenuContents.postItemContent)
                // The save label follows the entry type: an image or a GIF.
                DropdownMenuItem(onClick = DismissMenuAction(onDropdown, viewModel, expanded)) {
                    Text(text = stringResource(viewModel.saveLabelRes))
                }
                DropdownMenuItem(onClick = DismissMenuAction(onRename, viewModel, expanded), content = CanvasMenuContents.copyItemContent)
                // Only a canvas can be made into an animation
                if (viewModel.isCanvas) {
                    // For entries that are not canvases this item is absent, so onCopy is never
                    // reached from this menu.
                    DropdownMenuItem(onClick = DismissMenuAction(onCopy, viewModel, expanded), content = CanvasMenuContents.createAnimationItemContent)
                }
                DropdownMenuItem(onClick = DismissMenuAction(onDelete, viewModel, expanded), content = CanvasMenuContents.deleteItemContent)
            }
        }
    }
}


/**
 * The single writer of the expanded flag, shared by the overflow icon, the dismiss request and
 * DismissMenuAction.
 */
fun setExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}
