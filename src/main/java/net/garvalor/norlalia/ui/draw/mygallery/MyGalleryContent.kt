/*
 * Builds the "my animations" section of the gallery: a spacer, a label whose load-more action goes
 * to the presenter, and a horizontal row of animation tiles. The row reads its entries from
 * viewModel.myAnimationViewModels. Each tile's callbacks capture the presenter and that tile's
 * animation, so user actions return to the presenter as calls carrying the animation or its id.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

/**
 * "My animations" section: a label with a load-more action and a horizontal row of animations.
 */
class MyGalleryContent(
    private val presenter: MyGalleryPresenter?,
    private val viewModel: MyGalleryViewModel,
    private val itemWidth: Dp,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
        MyGalleryLabelView(
            stringResource(id = R.string.my_animations),
            stringResource(id = R.string.load_more),
            MyGalleryMoreItemsClick(presenter)
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                MyGalleryNewDrawItem(itemWidth, presenter)
            }

            // Read once into a local, so the count given to items and each index lookup below use
            // the same list. With three animations, the row holds five items: the new-draw tile,
            // three animation tiles and the trailing item.
            val animations = viewModel.myAnimationViewModels.value
            // With a null key, Compose identifies each item by its index, so per-item state
            // follows the position rather than a particular animation.
            items(
                animations.size,
                key = null
            ) {
                val animation = animations[it]
                // Copy and delete pass only the animation's id, and they do nothing when presenter
                // is null.
                MyGalleryItemView(
                    Modifier.width(itemWidth),
                    animation,
                    MyGalleryAnimationItemClick(presenter, animation),
                    MyGalleryChangeTitleClick(presenter, animation),
                    MyGalleryPostClick(presenter, animation),
                    MyGallerySaveAsImageClick(context, presenter, animation),
                    onClickMenuItemCopy = { presenter?.animationMenuItemCopyClicked(animation.id) },
                    onClickMenuItemDelete = { presenter?.animationMenuItemDeleteClicked(animation.id) }
                )
            }

            item {
                `ComposableSingletons$MyGalleryFragmentKt`.lambda_1(this)
            }
        }
    }
}
