package app.postdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.save.ui.IconResource
import net.garvalor.norlalia.R

object LikeButtonContentHolder {

    /**
     * A 32 dp square with 4 dp padding on every side leaves a 24 dp area for the icon.
     */
    val content: @Composable f0.l_2.() -> Unit = {

        IconResource(
            Modifier
                .size(32.dp)
                .padding(4.dp),
            R.drawable.ic_menu,
        )
    }
}
