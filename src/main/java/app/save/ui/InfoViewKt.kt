/*
 * Bridges the InfoView Android view into Compose by choosing one AndroidView per InfoState
 * subtype. States without data use shared factory lambdas that set a fixed type once. States that
 * carry a message (NotFound, Message, Error) build their view in an inline factory and apply the
 * same state again in update, so a new message or listener reaches the existing view on
 * recomposition.
 */
package app.save.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * The factory runs only when a branch is first entered; the branches with a message reread it on
 * update. Each branch is its own call site, so switching state builds a fresh InfoView.
 */
@Composable
internal fun InfoView(modifier: Modifier = Modifier.fillMaxWidth(), infoViewType: InfoView.InfoState) {
    // Only the subtype is matched here; for states that carry data, the values are copied into a
    // new InfoState instance instead of passing infoViewType itself.
    when (infoViewType) {
        is InfoView.InfoState.HiddenState -> {
            AndroidView(
                factory = HiddenStateInfoViewFactory,
                modifier = modifier
            )
        }

        is InfoView.InfoState.NotFound -> {
            // Example: going from NotFound("a") to NotFound("b") stays in this branch, so the view
            // is kept and update calls setType with "b".
            AndroidView(
                factory = {
                    InfoView(it).apply {
                        setType(InfoView.InfoState.NotFound(infoViewType.message))
                    }
                },
                update = { it.setType(InfoView.InfoState.NotFound(infoViewType.message)) },
                modifier = modifier
            )
        }

        is InfoView.InfoState.NotFoundNoImageState -> {
            // No update lambda is given, so the type set by the factory is the only one this view
            // receives.
            AndroidView(
                factory = NotFoundNoImageStateInfoViewFactory,
                modifier = modifier
            )
        }

        is InfoView.InfoState.EndState -> {
            AndroidView(
                factory = EndStateInfoViewFactory,
                modifier = modifier
            )
        }

        is InfoView.InfoState.LoadingState -> {
            AndroidView(
                factory = LoadingStateInfoViewFactory,
                modifier = modifier
            )
        }

        is InfoView.InfoState.LoadingCenterState -> {
            AndroidView(
                factory = LoadingCenterStateInfoViewFactory,
                modifier = modifier
            )
        }

        is InfoView.InfoState.Message -> {
            AndroidView(
                factory = {
                    InfoView(it).apply {
                        setType(InfoView.InfoState.Message(infoViewType.message))
                    }
                },
                update = { it.setType(InfoView.InfoState.Message(infoViewType.message)) },
                modifier = modifier
            )
        }

        is InfoView.InfoState.Error -> {
            // Both the message and onClickListener are read again in update, so a changed listener
            // is applied without rebuilding the view.
            AndroidView(
                factory = {
                    InfoView(it).apply {
                        // The click listener is copied in together with the message.
                        setType(InfoView.InfoState.Error(
                            infoViewType.message,
                            infoViewType.onClickListener
                        ))
                    }
                },
                update = { it.setType(InfoView.InfoState.Error(infoViewType.message, infoViewType.onClickListener)) },
                modifier = modifier
            )
        }
    }
}
