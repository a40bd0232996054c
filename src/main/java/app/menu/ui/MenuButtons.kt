/*
 * Holds five fixed composable labels for menu actions: translate, report, delete, block and mute.
 * Each draws one full-width line of text in text_primary with ButtonTextStyles.style14. They
 * differ only in the string resource shown. Their RowScope receiver matches the content slot of
 * row-based composables such as the Material Button. As a result they can only be invoked inside
 * such a scope, not as free-standing composables.
 */
package app.menu.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import button.ButtonTextStyles
import net.garvalor.norlalia.R

internal object MenuButtons {
    /**
     * Stored as vals, so each read returns the same lambda object rather than building a new one.
     * The resource lookups happen only when the lambda is composed.
     */
    val translateButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.do_translate),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(
                R.color.text_primary,
            ),
            style = ButtonTextStyles.style14,
        )
    }
    val reportButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.do_report),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(
                R.color.text_primary,
            ),
            style = ButtonTextStyles.style14,
        )
    }
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.do_delete),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(
                R.color.text_primary,
            ),
            style = ButtonTextStyles.style14,
        )
    }
    /**
     * The block and mute labels use user-specific strings, but their styling is the same as the
     * other three.
     */
    val blockButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.block_this_user),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(
                R.color.text_primary,
            ),
            style = ButtonTextStyles.style14,
        )
    }
    val muteButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mute_this_user),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(
                R.color.text_primary,
            ),
            style = ButtonTextStyles.style14,
        )
    }
}
