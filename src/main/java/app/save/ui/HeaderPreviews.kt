/*
 * Holds an empty composable lambda that emits no UI when invoked.
 */
package app.save.ui

import androidx.compose.runtime.Composable

val headerPreviewContent = @Composable {}
