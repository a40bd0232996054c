/*
 * Holds one label lambda for each menu entry, each a RowScope extension, so it is meant to be
 * invoked inside a Row such as a button's content slot. Every entry draws a full-width Text with
 * ButtonTextStyles.style14 and the text_primary colour; only the string resource differs. Because
 * they are vals, each lambda is created once with the object and can be passed around as a value.
 */
package app.work.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.compose.getStringResource
import button.ButtonTextStyles
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import net.garvalor.norlalia.R

object WorkMenuItems {

    /**
     * fillMaxWidth lets the Text take the whole row width, so the tappable label area spans the
     * row.
     */
    val shareMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.share),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    val translateMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.do_translate),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    /**
     * Same layout as the other entries; only the edit_work_info string differs.
     */
    val editWorkInfoMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.edit_work_info),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    val importWorkMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.import_my_work),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }
    /**
     * Label comes from R.string.exclude_from_user_event; the style and colour match every other
     * entry.
     */
    val excludeFromEventMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.exclude_from_user_event),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    val reportWorkMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.do_report),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    /**
     * Drawn in the same text_primary colour as the others. A distinct look for this entry would
     * have to be set in this lambda alone, since no style is shared through a common function.
     */
    val deleteWorkMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.do_delete),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    val blockUserMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.block_this_user),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }

    /**
     * Last entry; adding a new one means copying this pattern with its own string resource.
     */
    val muteUserMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = getStringResource(R.string.mute_this_user),
            style = ButtonTextStyles.style14,
            color = colorResource(R.color.text_primary),
        )
    }
}
