/*
 * Loads notifications from a NotificationSource and turns them into the cell list and info state
 * held in NotificationState. Each load cancels the previous subscription, resets the raw list and
 * the published state, and shows loading. On the main thread it then publishes either notification
 * cells with optional ad cells and an end marker, or an error state whose retry starts another
 * load. The raw notifications are kept beside the cells so that a tapped cell's id can find its
 * source. A SettingsChangedEvent also triggers a reload.
 */
package notification

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import net.garvalor.norlalia.common.model.api.notification.NorlaliaNotification
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.notification.settings.SettingsChangedEvent
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState
import org.greenrobot.eventbus.ThreadMode
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import app.settings.AppSettings

class NotificationsPresenter(
    view: NotificationLinkListener,
    private val viewModel: NotificationState,
    private val account: AppSettings,
    private val repository: NotificationSource,
    private val logger: Logger,
) {
    /**
     * This is nullable so the fragment can detach it when its view is destroyed.
     */
    var view: NotificationLinkListener? = view
    internal val disposables = CompositeDisposable()
    internal val notifications = arrayListOf<NorlaliaNotification>()

    fun loadNotifications() {
        // Clearing first stops an earlier load from appending to the fresh list.
        disposables.clear()
        notifications.clear()
        viewModel.infoState.setValue(InfoState.LoadingState)
        viewModel.notifications.setValue(emptyList())
        val single = repository.load()
        val disposable = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { it: List<NorlaliaNotification> ->
                viewModel.infoState.setValue(InfoState.HiddenState)
                val isAdFree = account.isAdFree
                val items = ArrayList<CellSizeProvider>()
                // With 25 items and ads on, ad cells go before indices 10 and 20, and then the end
                // cell and a final ad bring the total to 29 cells.
                for (index in it.indices) {
                    // isAdFree でなければ10件ごとにセルを挟む
                    if (!isAdFree && index != 0 && index % 10 == 0) {
                        items.add(AdGridItem())
                    }
                    val notification = it[index]
                    // Empty URLs become null.
                    val imageUrl = if (notification.imageUrl.isEmpty()) null else notification.imageUrl
                    val iconImageUrl = if (notification.iconImageUrl.isEmpty()) null else notification.iconImageUrl
                    val recentUserImageUrls = notification.recentUsers.map { user -> user.profileImageUrl }
                    items.add(
                        NotificationViewModel(
                            index,
                            imageUrl,
                            iconImageUrl,
                            recentUserImageUrls,
                            notification.title,
                            notification.message,
                            notification.createdAt
                        )
                    )
                }
                val infoItem = InfoViewItem()
                infoItem.infoViewType.setValue(InfoState.EndState)
                items.add(infoItem)
                if (!isAdFree) {
                    items.add(AdGridItem())
                }
                viewModel.notifications.setValue(items)
                // The list is filled in fetch order, so each position equals the index given to
                // the matching NotificationViewModel.
                notifications.addAll(it)
            },
            { it: Throwable ->
                logger.logError("NotificationsPresenter", it)
                // Only a DomainException supplies a message, and other failures pass null.
                viewModel.infoState.setValue(InfoState.Error((it as? DomainException)?.message) {
                    loadNotifications()
                })
            }
        )
        disposables.add(disposable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: SettingsChangedEvent) {
        loadNotifications()
    }
}
