/*
 * Shows a full-width InfoView, a classic Android view, inside Compose, and picks its content from
 * the current InfoView.Type held in a State. Each subtype has its own AndroidView branch, whose
 * factory builds the view and sets the matching type once. Only the Message and Error branches
 * also pass an update block, so a new message or listener within the same subtype reaches the
 * existing view. The other branches carry no data, so they need no update.
 */
package net.garvalor.norlalia.component.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.component.InfoView

/**
 * Takes the State itself rather than its value, so the read below happens during composition and a
 * change of status recomposes this function.
 */
@Composable
fun Status(infoViewType: State<InfoView.Type>) {
    // Reading value here subscribes this composable to the state. Moving to another subtype enters
    // another branch, so Compose drops the old InfoView and the new branch's factory builds a
    // fresh one. Staying in the same subtype keeps the existing view.
    when (val type = infoViewType.value) {
        is InfoView.Type.None ->
            AndroidView(
                factory = {
                    InfoView(it).apply { setType(InfoView.Type.None) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.NotFound ->
            AndroidView(
                factory = {
                    InfoView(it).apply { setType(InfoView.Type.NotFound) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.NotFoundSimple ->
            AndroidView(
                factory = {
                    InfoView(it).apply { setType(InfoView.Type.NotFoundSimple) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.End ->
            AndroidView(
                factory = {
                    InfoView(it).apply { setType(InfoView.Type.End) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.Loading ->
            AndroidView(
                factory = {
                    InfoView(it).apply { setType(InfoView.Type.Loading) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.LoadingCenter ->
            AndroidView(
                factory = {
                    InfoView(it).apply { setType(InfoView.Type.LoadingCenter) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.Message ->
            AndroidView(
                factory = {
                    InfoView(it).apply {
                        // The cast holds because this branch matched Message. The update block
                        // applies later values to the existing view.
                        setType(InfoView.Type.Message(
                            (infoViewType.value as InfoView.Type.Message).message
                        ))
                    }
                },
                update = { view -> view.setType(InfoView.Type.Message(type.message)) },
                modifier = Modifier.fillMaxWidth()
            )
        is InfoView.Type.Error ->
            AndroidView(
                factory = {
                    InfoView(it).apply {
                        // Read once at factory time, and the cast holds because this branch
                        // matched Error. After that, the update block gives the same view the
                        // current message and onClickListener, so a listener that changes between
                        // recompositions does not stay stale.
                        val value = infoViewType.value as InfoView.Type.Error
                        setType(InfoView.Type.Error(
                            value.message,
                            value.onClickListener
                        ))
                    }
                },
                update = { view ->
                    view.setType(InfoView.Type.Error(type.message, type.onClickListener))
                },
                modifier = Modifier.fillMaxWidth()
            )
    }
}
