/*
 * Holds a shared menu icon as a box-scoped composable lambda. It draws the menu drawable in a 32dp
 * square with 4dp padding, so other composables can take it as their content.
 */
package comment.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.save.ui.DotResourceImage
import net.garvalor.norlalia.R

object IconComposables {
    val menuIcon: @Composable BoxScope.() -> Unit = {
        DotResourceImage(
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp),
            resId = R.drawable.ic_menu,
        )
    }
}
