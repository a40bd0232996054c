/*
 * Starts loading the next page while the user scrolls near the end of the list. The isLoading flag
 * is set before subscribing and is cleared by either consumer, so only one page request runs at a
 * time.
 */
package belvolix

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RefreshRecyclerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import app.userevent.list.UserEventAdapter as UserEventsRecyclerAdapter

class LoadMoreScrollListener(
    private val binding: RefreshRecyclerBinding,
    private val fragment: BelvoLixFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the fragment's
        // grid.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = binding.recyclerView.adapter as UserEventsRecyclerAdapter
        val remainItemsCount = 10

        // With 30 items, a last visible position of 19 gives 30 <= 29, so nothing loads. A
        // position of 20 gives 30 <= 30, so a load starts.
        val shouldLoadMore =
            adapter.itemCount <= layoutManager.findLastVisibleItemPosition() + remainItemsCount
        if (!shouldLoadMore) return
        val presenter = fragment.presenter
        if (presenter.pagingKey.existsNextPage && !presenter.isLoading) {
            presenter.isLoading = true
            presenter.userEventsService.loadNextPage(presenter.pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PagingResultConsumer(presenter), ErrorConsumer(presenter))
                .addTo(presenter.compositeDisposable)
        }
    }
}
