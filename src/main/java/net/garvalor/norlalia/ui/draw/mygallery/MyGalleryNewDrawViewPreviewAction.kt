/*
 * Zero-argument callback whose invoke does nothing at all.
 */
package net.garvalor.norlalia.ui.draw.mygallery

object MyGalleryNewDrawViewPreviewAction : Function0<Unit> {
    override fun invoke() {
    }
}
