package net.garvalor.norlalia.component.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.InfoViewModel

@Composable
fun Info(infoViewModel: InfoViewModel) {
    Box(
        modifier = Modifier
            .height(infoViewModel.size.value.dp),
        contentAlignment = Alignment.Center
    ) {
        // Until the LiveData emits, Status receives InfoView.Type.None, so nothing type-specific
        // shows on first composition.
        Status(
            infoViewType = infoViewModel.infoViewType.observeAsState(InfoView.Type.None)
        )
    }
}

/**
 * The LiveData's latest value as Compose state, observed while the composition's lifecycle owner
 * is active (the compose runtime-livedata artifact is not available to this build).
 */
@Composable
private fun <T> LiveData<T>.observeAsState(initial: T): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(value ?: initial) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
