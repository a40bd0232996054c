/*
 * Appends the cells built from a next-page response to the current list.
 */
package app.canvases

import app.draw.data.GetMyDrawsResponse
import io.reactivex.functions.Consumer

internal class PageResultConsumer(private val presenter: CanvasesPresenter) :
    Consumer<GetMyDrawsResponse> {
    override fun accept(response: GetMyDrawsResponse) {
        presenter.loading = false
        // When the list value is null, nothing is appended and pagingKey stays as it was.
        presenter.viewModel.canvases.value?.let { oldList ->
            presenter.pagingKey = response.pagingKey
            val states = presenter.listBuilder
                .buildItems(oldList, response.drawCompatibles, presenter.pagingKey, presenter.userSettings.isAdFree)
            // Assigns a new joined list instead of changing oldList, so LiveData observers are
            // notified.
            presenter.viewModel.canvases.value = oldList + states
        }
    }
}
