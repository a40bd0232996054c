/*
 * Holds one composable lambda that draws the close icon tinted with the mono80 color and with no
 * content description. The nested object owns that lambda, and the companion property hands back
 * the same instance, so callers can reach it through the class. The icon has a fixed 56dp square
 * size with 20dp padding on every side.
 */
package app.colorconvert

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

class CloseButtonAltSingletons {
    @Suppress("ktlint:standard:function-naming")
    object CloseButtonAltContent {
        val instance: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(56.dp)
                        .height(56.dp)
                        .padding(20.dp),
                tint = colorResource(id = R.color.mono80),
            )
        }
    }

    @Suppress("ktlint:standard:property-naming")
    companion object {
        val closeIconAlt: @Composable () -> Unit = CloseButtonAltContent.instance
    }
}
