/*
 * Draws one followed-tag entry of the tab row. Tag tabs start after the two fixed tabs, so tag 0
 * is selected at tab index 2 and tag 3 at index 5. Clicking runs TabSelectAction with the same
 * offset.
 */
package timeline2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.save.ui.RoundRadioButton
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag

class FollowingTagItemComposable(
    private val index: Int,
    private val tabViewModel: TimelineTabViewModel,
    private val tag: NorlaliaFollowingTag,
    private val viewModel: TimelineViewModel,
) {
    @Composable
    fun LazyItemScope.Item() {
        RoundRadioButton(
            tabViewModel.tabIndex.value - 2 == index,
            tag.name,
            TabSelectAction(viewModel, index)
        )
    }
}
