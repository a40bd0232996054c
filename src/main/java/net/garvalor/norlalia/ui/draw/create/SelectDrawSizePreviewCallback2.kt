package net.garvalor.norlalia.ui.draw.create

/**
 * Another no-argument callback object that ignores every call and does nothing.
 */
internal object SelectDrawSizePreviewCallback2 : () -> Unit {
    override fun invoke() = Unit
}
