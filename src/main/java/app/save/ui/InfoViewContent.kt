/*
 * Shows an InfoView centred in a box whose height is the item's size taken as dp. The view's state
 * is read from the item's infoViewType, with HiddenState passed as the initial value.
 */
package app.save.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import settings.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

@Composable
fun InfoViewContent(infoViewModel: InfoViewItem) {
    val infoViewType = infoViewModel.infoViewType.observeAsState(initial = InfoState.HiddenState).value
    Box(modifier = Modifier.height(infoViewModel.size.dp), contentAlignment = Alignment.Center) {
        InfoView(
            infoViewType = infoViewType
        )
    }
}
