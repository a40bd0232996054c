package net.garvalor.norlalia.ui.draw.neta

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import net.garvalor.norlalia.component.InfoView

/**
 * Each type gets its own AndroidView. Moving to a different type swaps in a new InfoView. Message
 * and Error also have an update block, so a new text or listener reaches the existing view.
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
            val message = (infoViewType.value as InfoView.Type.Message).message
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        // The message is set when the view is created and again by update when a
                        // later Message brings different text.
                        type = InfoView.Type.Message((infoViewType.value as InfoView.Type.Message).message)
                    }
                },
                update = { view ->
                    view.type = InfoView.Type.Message(message)
                }
            )
        }
        is InfoView.Type.Error -> {
            val error = infoViewType.value as InfoView.Type.Error
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    InfoView(context).apply {
                        // The message and listener are set when the view is created and again by
                        // update when a later Error brings new ones.
                        type = InfoView.Type.Error((infoViewType.value as InfoView.Type.Error).message, (infoViewType.value as InfoView.Type.Error).onClickListener)
                    }
                },
                update = { view ->
                    view.type = InfoView.Type.Error(error.message, error.onClickListener)
                }
            )
        }
        else -> {}
    }
}
