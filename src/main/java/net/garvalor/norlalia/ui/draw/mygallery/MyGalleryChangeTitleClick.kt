/*
 * Forwards a change-title menu click to the presenter with the constructor's view model id; the
 * invoke argument is not used.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

internal class MyGalleryChangeTitleClick(
    private val presenter: MyGalleryPresenter?,
    private val viewModel: MyDrawViewModel
) : (MyDrawViewModel) -> Unit {
    override fun invoke(it: MyDrawViewModel) {
        presenter?.animationMenuItemChangeTitleClicked(viewModel.id)
    }
}
