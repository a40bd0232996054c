/*
 * Holds one reusable BoxScope composable that draws the ic_menu drawable through DotResourceImage.
 */
package app.postdetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.save.ui.DotResourceImage
import net.garvalor.norlalia.R

object LikeButtonContentHolder {

    /**
     * Size is applied before padding, so the image gets 24dp inside a 32dp box.
     */
    val content: @Composable BoxScope.() -> Unit = {

        DotResourceImage(
            Modifier
                .size(32.dp)
                .padding(4.dp),
            R.drawable.ic_menu,
        )
    }
}
