/*
 * Fetches global notifications page by page and publishes them to the shared view model as list
 * items and an info-view state. reload clears paging and the stored notifications before fetching
 * the first page; loadNext appends the next page using the key from the last result. Raw
 * notifications are kept so that a click can be resolved by id to its link.
 */
package net.garvalor.norlalia.ui.notification

import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.GlobalNotification
import net.garvalor.norlalia.service.GetGlobalNotificationsService

class GlobalNotificationsPresenter(private var viewInput: GlobalNotificationsViewInput?,
                                   private val viewModel: GlobalNotificationsViewModel,
                                   private val viewModelMapper: GlobalNotificationsViewModelMapper,
                                   private val logger: NorlaliaLogger,
                                   private val getGlobalNotificationService: GetGlobalNotificationsService
) {
    companion object {
        private val TAG = GlobalNotificationsPresenter::class.java.simpleName
    }

    private val disposables = CompositeDisposable()
    /**
     * Set on subscribe and cleared in doFinally; loadNext returns while it is true, so only one
     * page request runs at a time.
     */
    private var loading = false
    private var pagingKey: PagingKey = PagingKey.empty()
    private var globalNotifications: MutableList<GlobalNotification> = mutableListOf()
    private var removeAds: Boolean = false

    fun attach() {
        reload()
    }

    fun detach() {
        viewInput = null
        disposables.clear()
    }

    fun onRefresh() {
        reload()
    }

    private fun reload() {
        // Disposing pending requests first keeps a late page from being appended to the fresh
        // list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        globalNotifications.clear()
        viewModel.infoViewType.value = InfoView.Type.Loading
        viewModel.items.value = listOf()

        getGlobalNotificationService.execute(pagingKey)
            .doOnSubscribe { loading = true }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({
                val items = it.first
                pagingKey = it.second
                removeAds = it.third
                viewModel.infoViewType.value = InfoView.Type.None
                viewModel.items.value = viewModelMapper.transformFirst(items, removeAds, pagingKey)
                this.globalNotifications.addAll(items)
            }, {
                logger.w(TAG, it)
                // Only a DomainException's message is shown; other errors give a null message, and
                // the retry action reloads.
                viewModel.infoViewType.value = InfoView.Type.Error(
                    (it as? DomainException)?.message,
                    { reload() }
                )
            })
            .addTo(disposables)
    }

    fun loadNext() {
        if (!pagingKey.existsNextPage || loading) return

        getGlobalNotificationService.execute(pagingKey)
            .doOnSubscribe { loading = true }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({
                if (viewModel.items.value == null) return@subscribe

                val items = it.first
                pagingKey = it.second
                removeAds = it.third
                viewModel.items.value = viewModel.items.value!! +
                    viewModelMapper.transformNext(this.globalNotifications.size, items, removeAds, pagingKey)
                this.globalNotifications.addAll(items)
            }, {
                // Failures here are only logged and leave the paging key unchanged, so the next
                // scroll retries the same page.
                logger.w(TAG, it)
            })
            .addTo(disposables)
    }

    fun itemClicked(viewModel: GlobalNotificationViewModel) {
        // Ignores items whose id is not held or whose url is null or empty; after detach viewInput
        // is null and nothing is shown.
        val globalNotification = globalNotifications.find { it.id == viewModel.id } ?: return

        if (globalNotification.url.isNullOrEmpty()) {
            return
        }

        val uri = Uri.parse(globalNotification.url)
        viewInput?.show(uri)
    }
}
