/*
 * Turns an animation item click into a presenter call with the id of the view model given at
 * construction.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

internal class MyGalleryAnimationItemClick(
    private val presenter: MyGalleryPresenter?,
    private val viewModel: MyDrawViewModel
) : (MyDrawViewModel) -> Unit {
    override fun invoke(it: MyDrawViewModel) {
        presenter?.animationItemClicked(viewModel.id)
    }
}
