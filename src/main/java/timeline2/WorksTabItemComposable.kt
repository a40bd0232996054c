/*
 * Draws the entry labelled by R.string.posted_works, selected at tab index 1. Clicking calls
 * onClickWorks, which saves index 1 to AppSettings and selects it.
 */
package timeline2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R
import app.save.ui.RoundRadioButton

class WorksTabItemComposable(
    private val tabViewModel: TimelineTabViewModel,
    private val viewModel: TimelineViewModel,
) {
    @Composable
    fun LazyItemScope.Item() {
        RoundRadioButton(
            tabViewModel.tabIndex.value == 1,
            stringResource(R.string.posted_works),
            viewModel::onClickWorks,
        )
    }
}
