/*
 * Forwards a post-work menu choice to the presenter, passing the view model captured at
 * construction.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

internal class CanvasMenuPostWorkAction(
    private val myGalleryPresenter: MyGalleryPresenter?,
    private val myDrawViewModel: MyDrawViewModel,
) : Function1<MyDrawViewModel, Unit> {
    /**
     * Ignores its argument; a null presenter means no call is made.
     */
    override fun invoke(MyDrawViewModel: MyDrawViewModel) {
        myGalleryPresenter?.canvasMenuItemPostWorkClicked(myDrawViewModel)
    }
}
