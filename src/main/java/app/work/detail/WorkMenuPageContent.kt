/*
 * A composable entry point that renders WorkMenuPage from the host dialog's source and work, with
 * the dialog itself as listener.
 */
package app.work.detail

import androidx.compose.runtime.Composable

internal class WorkMenuPageContent(
    private val host: WorkMenuDialogFragment
) {
    @Composable
    operator fun invoke() {
        WorkMenuPage(
            source = host.source,
            work = host.work,
            listener = host,
        )
    }
}
