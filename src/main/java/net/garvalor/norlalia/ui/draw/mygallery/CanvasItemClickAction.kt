/*
 * Forwards a drawing-item click to the presenter with the view model captured at construction.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

internal class CanvasItemClickAction(
    private val myGalleryPresenter: MyGalleryPresenter?,
    private val myDrawViewModel: MyDrawViewModel,
) : Function1<MyDrawViewModel, Unit> {
    /**
     * Ignores its argument and does nothing when the presenter is null.
     */
    override fun invoke(MyDrawViewModel: MyDrawViewModel) {
        myGalleryPresenter?.canvasItemClicked(myDrawViewModel)
    }
}
