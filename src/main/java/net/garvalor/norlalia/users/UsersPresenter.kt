/*
 * Loads a paged user list: reload resets paging and fetches the first page, and loadNext appends
 * the page at the URL the last response gave. Responses are handled on the main thread. User lists
 * go to the view, and the loading, not-found, none or error state goes to the view model. All
 * subscriptions share one composite that reload and onDetach clear.
 */
package net.garvalor.norlalia.users

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.domain.service.PagingService
import net.garvalor.norlalia.view.InfoView

class UsersPresenter(
        private val view: UsersContract.View,
        private val navigator: UsersContract.Navigator,
        private val viewModel: UsersViewModel,
        private val pagingService: PagingService
) : UsersContract.Presenter {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Starts true, so loadNext is ignored until the first reload answers; after that it keeps one
     * page request in flight at a time.
     */
    private var requesting = true
    private var nextUrl: String? = null

    override fun reload() {
        requesting = true
        nextUrl = null
        // Drops in-flight requests so a stale page cannot land after the reset.
        disposables.clear()

        viewModel.infoType = InfoView.Type.Loading()
        disposables.add(pagingService.reload()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    requesting = false
                    if (response.data.users.isEmpty()) {
                        viewModel.infoType = InfoView.Type.NotFound()
                        return@subscribe
                    }
                    nextUrl = response.data.nextUrl
                    viewModel.infoType = InfoView.Type.None()
                    view.showUsers(response.data.users)
                }, {
                    requesting = false
                    viewModel.infoType = InfoView.Type.Error()
                })
        )
    }

    override fun loadNext() {
        // A null or empty next URL means the last page was reached, so nothing more is requested.
        if (requesting || TextUtils.isEmpty(nextUrl)) {
            return
        }
        requesting = true

        disposables.add(pagingService.next(nextUrl!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    requesting = false
                    nextUrl = response.data.nextUrl
                    view.showMoreUsers(response.data.users)
                }, {
                    requesting = false
                })
        )
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun onAttach() {}
}
