/*
 * Renders one gallery tile for a saved drawing: a square image that reports taps, an optional
 * animation badge over it, the title and size beneath, and an overflow icon that opens a dropdown
 * of actions. Every action receives the same view model the tile was built from. Whether the menu
 * is open is local remembered state. The title is observed from the view model, so the tile
 * recomposes when it changes. Two previews build view models with opposite visibility flags to
 * show both tile variants.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import settings.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.DotImage
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

/**
 * All callbacks are optional and default to null. A null callback makes its click do nothing apart
 * from closing the menu, because every invocation goes through a safe call.
 */
@Composable
fun MyGalleryItemView(
    modifier: Modifier = Modifier,
    viewModel: MyDrawViewModel,
    onClickDrawItem: ((MyDrawViewModel) -> Unit)? = null,
    onClickMenuItemChangeTitle: ((MyDrawViewModel) -> Unit)? = null,
    onClickMenuItemPost: ((MyDrawViewModel) -> Unit)? = null,
    onClickMenuItemSaveAsImage: ((MyDrawViewModel) -> Unit)? = null,
    onClickMenuItemCopy: ((MyDrawViewModel) -> Unit)? = null,
    onClickMenuItemConvertAnimation: ((MyDrawViewModel) -> Unit)? = null,
    onClickMenuItemDelete: ((MyDrawViewModel) -> Unit)? = null
) {
    // This is remembered per tile, so the open state is lost whenever the tile leaves composition.
    var expandedMenu by remember { mutableStateOf(false) }
    // The observed title is nullable, which is why the first Text below falls back to an empty
    // string.
    val title by viewModel.title.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Row is declared after the image, so inside this Box it is drawn on top of the
        // image's upper edge.
        Box {
            DotImage(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clickable {
                        // Only the image area reports the item click; the text and the overflow
                        // icon below do not.
                        onClickDrawItem?.invoke(viewModel)
                    },
                viewModel.image
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes the free width and pushes the optional animation icon
                // to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                if (viewModel.isVisibleAnimationIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_animation_play),
                        contentDescription = null
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight lets the text column take all the width left beside the 24dp overflow
            // icon, so a long title is clipped rather than pushing the icon away.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Because wrapping is off and only one line is allowed, a long title ends in an
                // ellipsis instead of growing the tile's height.
                Text(
                    text = title ?: "",
                    color = colorResource(id = R.color.text_black),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W700,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // The size text is formatted with the width first and the height second; for the
                // previews' Rectangle(16, 16), both arguments are 16.
                Text(
                    modifier = Modifier.padding(top = 3.dp),
                    text = stringResource(
                        id = R.string.work_size,
                        viewModel.size.width,
                        viewModel.size.height
                    ),
                    color = colorResource(id = R.color.text_gray),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W700
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_popup_overflow),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .clickable {
                        // The icon only opens the menu. It closes through the dismiss request or
                        // through an entry's handler.
                        expandedMenu = true
                    },
                colorFilter = ColorFilter.tint(colorResource(id = R.color.primary))
            )
        }

        // This check keeps the DropdownMenu out of composition entirely while it is closed.
        if (expandedMenu) {
            DropdownMenu(
                expanded = expandedMenu,
                onDismissRequest = { expandedMenu = false }
            ) {
                // Each entry follows the same order: it closes the menu first and then invokes its
                // callback. The menu is therefore already closed even when the callback is null.
                DropdownMenuItem({
                    expandedMenu = false
                    onClickMenuItemChangeTitle?.invoke(viewModel)
                }, content = `ComposableSingletons$MyGalleryItemViewKt`.lambda_1)
                DropdownMenuItem({
                    expandedMenu = false
                    onClickMenuItemPost?.invoke(viewModel)
                }, content = `ComposableSingletons$MyGalleryItemViewKt`.lambda_2)
                DropdownMenuItem({
                    expandedMenu = false
                    onClickMenuItemSaveAsImage?.invoke(viewModel)
                }, content = `ComposableSingletons$MyGalleryItemViewKt`.lambda_3)
                DropdownMenuItem({
                    expandedMenu = false
                    onClickMenuItemCopy?.invoke(viewModel)
                }, content = `ComposableSingletons$MyGalleryItemViewKt`.lambda_4)
                // The convert entry is added only when the view model's flag allows it; the other
                // entries are always present.
                if (viewModel.isVisibleConvertAnimation) {
                    DropdownMenuItem({
                        expandedMenu = false
                        onClickMenuItemConvertAnimation?.invoke(viewModel)
                    }, content = `ComposableSingletons$MyGalleryItemViewKt`.lambda_5)
                }
                DropdownMenuItem({
                    expandedMenu = false
                    onClickMenuItemDelete?.invoke(viewModel)
                }, content = `ComposableSingletons$MyGalleryItemViewKt`.lambda_6)
            }
        }
    }
}

/**
 * The preview is rendered in the Japanese locale, so the string resources show in that language.
 */
@Preview(
    showBackground = true,
    name = "MyGallery 記録一覧(キャンバス)",
    locale = "ja"
)
@Composable
fun MyGalleryCanvasViewPreview() {

    // The view model has a 16 by 16 size, a placeholder image and a fixed title. It hides the
    // animation badge and shows the convert menu entry.
    val viewModel = MyDrawViewModel(
        id = 1,
        size = Rectangle(16, 16),
        updatedAt = Date(),
        colors = "black",
        image = ImageBitmap.imageResource(id = R.drawable.noimage)
            .asAndroidBitmap(),
        title = MutableLiveData("ひなまつりだよ"),
        isVisibleAnimationIcon = false,
        isVisibleConvertAnimation = true
    )

    // With a width of 100dp, aspectRatio(1f) makes the image 100dp square. No callbacks are
    // passed, so taps in the preview do nothing beyond opening and closing the menu.
    MyGalleryItemView(
        modifier = Modifier.width(100.dp),
        viewModel = viewModel
    )
}

@Preview(
    showBackground = true,
    name = "MyGallery 記録一覧(アニメーション)",
    locale = "ja"
)
@Composable
fun MyGalleryAnimationViewPreview() {

    // This differs from the canvas preview only in the animation icon and the convert entry.
    val viewModel = MyDrawViewModel(
        id = 1,
        size = Rectangle(16, 16),
        updatedAt = Date(),
        colors = "black",
        image = ImageBitmap.imageResource(id = R.drawable.noimage)
            .asAndroidBitmap(),
        title = MutableLiveData("ひなまつりだよ"),
        isVisibleAnimationIcon = true,
        isVisibleConvertAnimation = false
    )

    // This tile has the same 100dp width and no callbacks. It shows the animation badge and leaves
    // out the convert entry.
    MyGalleryItemView(
        modifier = Modifier.width(100.dp),
        viewModel = viewModel
    )
}
