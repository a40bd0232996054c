/*
 * Forwards a post menu click to the presenter with the id of the view model bound at construction,
 * and ignores the invoke argument.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

internal class MyGalleryPostClick(
    private val presenter: MyGalleryPresenter?,
    private val viewModel: MyDrawViewModel
) : (MyDrawViewModel) -> Unit {
    override fun invoke(it: MyDrawViewModel) {
        presenter?.animationMenuItemPostClicked(viewModel.id)
    }
}
