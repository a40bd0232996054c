/*
 * Holds three fixed composable item bodies for a lazy list: a 4 dp side gap, an ad block with a 12
 * dp gap above it, and a 40 dp end gap. Each body is stored once as a val in a singleton object,
 * so every use gets the same lambda instance.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.component.compose.LargeAdsView

internal object `ComposableSingletons$MyGalleryFragmentKt` {
    /**
     * Sets only a width and leaves the height at zero, so it separates neighbouring items side by
     * side.
     */
    internal val lambda_1: @Composable() (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.width(4.dp))
    }

    /**
     * The spacer comes before the Box, so the ad sits below a 12 dp gap. The Box fills the width
     * so that Center can place the ad in the middle horizontally.
     */
    internal val lambda_2: @Composable() (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(12.dp))
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A fixed 300 by 250 dp size that does not depend on the list width.
            LargeAdsView(Modifier.size(300.dp, 250.dp))
        }
    }

    internal val lambda_3: @Composable() (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(40.dp))
    }
}
