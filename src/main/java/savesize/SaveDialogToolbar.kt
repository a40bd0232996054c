/*
 * Action content for the dialog's app bar: a single close icon button that runs the supplied
 * onClose callback when tapped.
 */
package savesize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class SaveDialogToolbar(
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke(toolbarScope: RowScope) {
        IconButton(
            onClick = onClose,
            content = SelectSaveImageSizeComposables.closeIcon
        )
    }
}
