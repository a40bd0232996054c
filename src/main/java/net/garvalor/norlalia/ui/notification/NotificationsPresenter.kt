/*
 * Drives a paged notification list. reload fetches the first page and replaces the items, loadNext
 * appends later pages, and itemClicked passes a notification's URL to the view. Responses are
 * handled on the main thread and written to the view model's LiveData. The raw notifications are
 * kept alongside so clicks can be matched by id. The paging key and loading flag are shared by
 * both fetch paths.
 */
package net.garvalor.norlalia.ui.notification

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.Notification
import net.garvalor.norlalia.service.GetNotificationsService

class NotificationsPresenter(
    private var viewInput: NotificationsViewInput?,
    private val viewModel: NotificationsViewModel,
    private val viewModelMapper: NotificationViewModelMapper,
    private val logger: NorlaliaLogger,
    private val getNotificationService: GetNotificationsService,
) {
    private val disposables = CompositeDisposable()
    /**
     * Set while a request is in flight; either callback clears it, and loadNext does nothing while
     * it is set.
     */
    private var loading = false
    private var pagingKey = PagingKey.empty()
    /**
     * Raw notifications in display order, used to match clicked ids and to count the offset for
     * the next page.
     */
    private var notifications = mutableListOf<Notification>()
    private var removeAds = false

    fun attach() {
        reload()
    }

    fun detach() {
        // Clearing the disposables drops pending requests so their callbacks no longer update the
        // view model.
        viewInput = null
        disposables.clear()
    }

    fun onRefresh() {
        reload()
    }

    private fun reload() {
        // Drops any in-flight next-page load first, so a late page cannot be appended to the fresh
        // list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        notifications.clear()
        viewModel.infoViewType.value = InfoView.Type.Loading
        viewModel.items.value = listOf()
        loading = true
        getNotificationService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading = false
                    val (newNotifications, newPagingKey, newRemoveAds) = it
                    pagingKey = newPagingKey
                    removeAds = newRemoveAds

                    viewModel.infoViewType.value = InfoView.Type.None
                    viewModel.items.value = viewModelMapper.transformFirst(newNotifications, removeAds, pagingKey)
                    notifications.addAll(newNotifications)
                },
                {
                    loading = false
                    logger.w(TAG, it)
                    // Only a DomainException shows its message; other failures show the error view
                    // without one, and tapping it reloads.
                    viewModel.infoViewType.value = InfoView.Type.Error(
                        message = (it as? DomainException)?.message,
                        onClickListener = { reload() }
                    )
                }
            )
            .addTo(disposables)
    }

    fun loadNext() {
        // Returns early when the last response reported no further page or a fetch is already
        // running.
        if (!pagingKey.existsNextPage || loading) return
        loading = true
        getNotificationService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading = false
                    // If items has no value, the page is dropped and its notifications are not
                    // stored.
                    val oldViewModel = viewModel.items.value ?: return@subscribe
                    val (newNotifications, newPagingKey, newRemoveAds) = it
                    pagingKey = newPagingKey
                    removeAds = newRemoveAds
                    // currentItemCount counts the notifications loaded before this page, so after 20 the
                    // new page starts at index 20. The addAll below must stay after this call.
                    viewModel.items.value = oldViewModel + viewModelMapper.transformNext(
                        currentItemCount = notifications.size,
                        notifications = newNotifications,
                        removeAds = removeAds,
                        pagingKey = pagingKey
                    )
                    notifications.addAll(newNotifications)
                },
                {
                    // A failed next page is only logged; the list stays as it is and a later call
                    // retries with the same key.
                    loading = false
                    logger.w(TAG, it)
                }
            )
            .addTo(disposables)
    }

    fun itemClicked(viewModel: NotificationViewModel) {
        val notification = notifications.find { it.id == viewModel.id } ?: return
        // Empty URLs are not opened, and ids not found in the list are ignored above.
        if (notification.url?.isEmpty() == true) return
        viewInput?.startHandleUrlActivity(notification.url)
    }

    companion object {
        private val TAG = NotificationsPresenter::class.java.canonicalName
    }
}
