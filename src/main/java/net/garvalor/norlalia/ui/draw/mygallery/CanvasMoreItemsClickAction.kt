/*
 * Forwards a more-items click to the presenter, and does nothing when the presenter is null.
 */
package net.garvalor.norlalia.ui.draw.mygallery

internal class CanvasMoreItemsClickAction(
    private val myGalleryPresenter: MyGalleryPresenter?,
) : Function0<Unit> {
    override fun invoke() {
        myGalleryPresenter?.canvasMoreItemsClickListener()
    }
}
