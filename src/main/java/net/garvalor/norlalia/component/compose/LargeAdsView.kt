/*
 * Wraps the ad composable in an AbstractComposeView so classic XML layouts and view code can host
 * it.
 */
package net.garvalor.norlalia.component.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class LargeAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): AbstractComposeView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        // Resolves to the no-argument top-level composable, which fixes the 300 by 250 dp size.
        LargeAdsView()
    }
}
