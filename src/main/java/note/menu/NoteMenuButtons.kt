/*
 * Supplies the text content for the note menu's buttons as composable lambdas with a RowScope
 * receiver, so a caller can drop each one straight into a button's row slot. The object holds no
 * state beyond these five values.
 */
package note.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.compose.getStringResource
import button.ButtonTextStyles
import net.garvalor.norlalia.R

/**
 * The five labels below differ only in their string resource; all use text_primary and
 * ButtonTextStyles.style14, and each fills the row width.
 */
object NoteMenuButtons {

    /**
     * As a val on an object, this lambda is created once and the same instance is returned on
     * every access, not rebuilt per composition.
     */
    val translateButton: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(R.string.do_translate),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            style = ButtonTextStyles.style14,
        )
    }

    /**
     * The RowScope receiver is unused inside the body; it only lets the lambda match a row-content
     * slot's type.
     */
    val reportButton: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(R.string.do_report),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            style = ButtonTextStyles.style14,
        )
    }

    /**
     * The label carries no colour or style of its own beyond the shared values, so the delete
     * entry looks the same as the others.
     */
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(R.string.do_delete),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            style = ButtonTextStyles.style14,
        )
    }

    /**
     * The label refers to the user rather than the note, matching the block action that receives a
     * NorlaliaUser.
     */
    val blockButton: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(R.string.block_this_user),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            style = ButtonTextStyles.style14,
        )
    }

    /**
     * A change to the shared colour or style has to be made in each of the five lambdas
     * separately, since nothing factors them out.
     */
    val muteButton: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(R.string.mute_this_user),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            style = ButtonTextStyles.style14,
        )
    }
}
