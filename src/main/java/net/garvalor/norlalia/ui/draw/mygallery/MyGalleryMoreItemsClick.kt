/*
 * Zero-argument callback that forwards a more-items click to the presenter when one is set.
 */
package net.garvalor.norlalia.ui.draw.mygallery

internal class MyGalleryMoreItemsClick(private val presenter: MyGalleryPresenter?) : () -> Unit {
    override fun invoke() {
        presenter?.animationMoreItemsClickListener()
    }
}
