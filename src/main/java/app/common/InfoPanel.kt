package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * A list's loading, message or error state, shown by the app's InfoView.
 */
@Composable
fun InfoPanel(info: InfoView.InfoState) {
    AndroidView(factory = { InfoView(it) }, update = { it.setType(info) })
}
