/*
 * Empty zero-argument callback; invoking it has no effect.
 */
package net.garvalor.norlalia.ui.draw.mygallery

object MyGalleryLabelViewPreviewAction : Function0<Unit> {
    override fun invoke() {
    }
}
