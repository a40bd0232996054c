package requestbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 末尾付近までスクロールされたら次のページを読み込みます。
 */
class InfiniteScrollListener(private val fragment: RequestBoxFragment) : RecyclerView.OnScrollListener() {
    override
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only a LinearLayoutManager is handled; any other kind skips paging.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val presenter = fragment.presenter
        val visibleItemCount = layoutManager.childCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val requests = presenter.viewModel.requests.value ?: return
        val totalItemCount = requests.size
        val loadThreshold = 10
        // This compares the list size with the scroll position plus a margin. For example, 20
        // items with 12 visible from the top gives 20 <= 22, so it fetches. The isLoading check
        // stops repeat fetches on every scroll event.
        if (totalItemCount <= firstVisibleItem + visibleItemCount + loadThreshold &&
            presenter.pagingKey.existsNextPage &&
            !presenter.isLoading
        ) {
            presenter.fetchRequests()
        }
    }
}
