/*
 * Holds two reusable composable contents with a RowScope receiver, so they can fill row-scoped
 * slots. One shows the cancel string and the other the ok string, both as text in the primary
 * color. Both are vars and can be reassigned.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R

internal object ComposableSingletonsSelectDrawSizeDialogFragmentKt {

    var `lambda-1`: @Composable ((RowScope.() -> Unit)) = @Composable {
        Text(
            text = stringResource(R.string.cancel),
            color = colorResource(id = R.color.primary)
        )
    }

    var `lambda-2`: @Composable ((RowScope.() -> Unit)) = @Composable {
        Text(
            text = stringResource(R.string.ok),
            color = colorResource(id = R.color.primary)
        )
    }
}
