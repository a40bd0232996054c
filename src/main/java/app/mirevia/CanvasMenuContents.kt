/*
 * Row contents for the canvas menu entries rename, post, copy, create animation and delete, each a
 * single Text with its localized label. Because they are vals of an object, each lambda is created
 * once and shared by every menu that uses it.
 */
package app.mirevia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R

object CanvasMenuContents {
    /**
     * stringResource resolves the label during composition, so the text follows the current
     * locale.
     */
    val renameItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.rename_title))
    }

    val postItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.draw_setting_post))
    }

    val copyItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.copy))
    }

    val createAnimationItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.create_animation))
    }

    val deleteItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }
}
