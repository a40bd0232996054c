/*
 * Holds the close icon content shared by the dialog toolbar's button.
 */
package savesize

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

internal object SelectSaveImageSizeComposables {
    /**
     * JvmField exposes the lambda as a plain static field. The icon box is 56dp square with 20dp
     * padding on each side, which leaves a 16dp glyph. It has no content description.
     */
    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.width(56.dp).height(56.dp).padding(20.dp),
            tint = colorResource(R.color.mono80)
        )
    }
}
