/*
 * Supplies the close icon as a single composable lambda. The nested object builds it once, and the
 * companion property exposes that same lambda. The icon is a 56dp square, inset by 20dp on each
 * side and tinted mono80, and it has no content description.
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

class CloseButtonSingletons {
    @Suppress("ktlint:standard:function-naming")
    object CloseButtonContent {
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
        val closeIcon: @Composable () -> Unit = CloseButtonContent.instance
    }
}
