/*
 * Draws the tab entry labelled by R.string.all as a radio button, selected when the shared tab
 * index is 0. Clicking calls onClickAll, which also saves index 0 to AppSettings.
 */
package timeline2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R
import app.save.ui.RoundRadioButton

class AllTabItemComposable(
    private val tabViewModel: TimelineTabViewModel,
    private val viewModel: TimelineViewModel,
) {
    @Composable
    fun LazyItemScope.Item() {
        RoundRadioButton(
            tabViewModel.tabIndex.value == 0,
            stringResource(R.string.all),
            viewModel::onClickAll
        )
    }
}
