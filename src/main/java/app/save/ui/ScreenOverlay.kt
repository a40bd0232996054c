package app.save.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A transparent layer over the whole screen; it draws nothing and takes no input. */
@Composable
fun ScreenOverlay() {
    Box(modifier = Modifier.fillMaxSize())
}
