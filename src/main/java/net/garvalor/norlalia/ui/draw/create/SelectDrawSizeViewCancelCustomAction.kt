/*
 * Wraps a no-argument lambda and forwards each invocation to it unchanged.
 */
package net.garvalor.norlalia.ui.draw.create

internal class SelectDrawSizeViewCancelCustomAction(
    private val onCancelCustom: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancelCustom.invoke()
    }
}
