/*
 * Click handler for a followed-tag tab: tag index 1 selects tab index 3.
 */
package timeline2

class TabSelectAction(
    private val viewModel: TimelineViewModel,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        viewModel.viewModel.tabIndex.value = (2 + index)
    }
}
