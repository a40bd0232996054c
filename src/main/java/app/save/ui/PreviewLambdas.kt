/*
 * Provides an empty composable lambda and a private preview of a checked switch.
 */
package app.save.ui

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

val previewContent = @Composable {}

@Composable
private fun ButtonPreviewContent() = Switch(
    checked = true,
    onCheckedChange = NoOpBooleanConsumer
)
