/*
 * Sets the box height from the view model's size value in dp and centres a Status composable that
 * receives the observed info view type.
 */
package net.garvalor.norlalia.component.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.InfoViewModel
import settings.observeAsState

@Composable
fun Info(infoViewModel: InfoViewModel) {
    Box(
        modifier = Modifier
            .height(infoViewModel.size.value.dp),
        contentAlignment = Alignment.Center
    ) {
        // InfoView.Type.None is the initial value handed to observeAsState.
        Status(
            infoViewType = infoViewModel.infoViewType.observeAsState(InfoView.Type.None)
        )
    }
}
