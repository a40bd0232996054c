/*
 * Lazy-list cell that shows the new-drawing tile at the given width; a tap calls the presenter's
 * new-animation handler when a presenter exists.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
internal fun LazyItemScope.MyGalleryNewDrawItem(
    itemWidth: Dp,
    presenter: MyGalleryPresenter?
) {
    MyGalleryNewDrawView(itemWidth) { presenter?.newAnimationDrawClicked() }
}
