/*
 * Starts loading the next page of events when the user scrolls near the end of the grid, reusing
 * the presenter's paging key, loading flag and disposables.
 */
package app.userevent.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import app.databinding2.RefreshableListBindingBase

class UserEventScrollListener(
    private val binding: RefreshableListBindingBase,
    private val fragment: UserEventListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the fragment's
        // grid.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val adapter = binding.recyclerView.adapter as UserEventAdapter

        // 残り10件以内までスクロールしたら次のページを読み込む
        if (adapter.itemCount > layoutManager.findLastVisibleItemPosition() + 10) return

        val presenter = fragment.presenter
        with(presenter) {
            // Nothing happens on the last page or while a load runs; setting loading first stops
            // repeated scroll callbacks from starting duplicate requests until a consumer resets
            // it.
            if (pagingKey.existsNextPage && !loading) {
                presenter.loading = true

                repository.loadPage(userId, pagingKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        UserEventsLoadConsumer(presenter),
                        UserEventsErrorConsumer(presenter)
                    )
                    .addTo(disposables)
            }
        }
    }
}
