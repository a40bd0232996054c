/*
 * Resolves a PaletteProvider on each call through u_2.y for the activity, in the same way
 * CoreServiceProvider resolves its tracker.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.ComponentCallbacks
import androidx.activity.u_2
import provider.PaletteProvider

class SecondaryServiceProvider(
    private val activity: ComponentCallbacks
) : () -> PaletteProvider {
    override operator fun invoke(): PaletteProvider {
        return u_2.y(activity).a(null, PaletteProvider::class, null)
    }
}
