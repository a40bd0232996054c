package net.garvalor.norlalia.ui.draw.neta

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import net.garvalor.norlalia.component.InfoView

/**
 * Each type gets its own AndroidView. Moving to a different type swaps in a new InfoView. There is
 * no update block, so an existing view is never changed afterwards.
 */
@Composable
fun Status(infoViewType: MutableState<InfoView.Type>) {
    // Reading value here makes this composable recompose whenever the state changes.
    when (infoViewType.value) {
        is InfoView.Type.None -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        type = InfoView.Type.None
                    }
                }
            )
        }
        is InfoView.Type.NotFound -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        type = InfoView.Type.NotFound
                    }
                }
            )
        }
        is InfoView.Type.NotFoundSimple -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        type = InfoView.Type.NotFoundSimple
                    }
                }
            )
        }
        is InfoView.Type.End -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        type = InfoView.Type.End
                    }
                }
            )
        }
        is InfoView.Type.Loading -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        type = InfoView.Type.Loading
                    }
                }
            )
        }
        is InfoView.Type.LoadingCenter -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        type = InfoView.Type.LoadingCenter
                    }
                }
            )
        }
        is InfoView.Type.Message -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        // The message is read once, when the view is created. A later Message with
                        // different text keeps showing the old text.
                        type = InfoView.Type.Message((infoViewType.value as InfoView.Type.Message).message)
                    }
                }
            )
        }
        is InfoView.Type.Error -> {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        // The message and listener are captured once. A later Error keeps the
                        // first text and the first onClickListener.
                        type = InfoView.Type.Error((infoViewType.value as InfoView.Type.Error).message, (infoViewType.value as InfoView.Type.Error).onClickListener)
                    }
                }
            )
        }
        else -> {}
    }
}
