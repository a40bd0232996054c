package notification

import logging.Logger
import net.garvalor.norlalia.common.model.api.notification.NorlaliaNotification
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.notification.settings.SettingsChangedEvent
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState
import org.greenrobot.eventbus.ThreadMode
import repository2.NotificationSource
import app.settings.AppSettings

class NotificationsPresenter(
    view: NotificationLinkListener,
    private val viewModel: NotificationState,
    private val mapper: InfoViewItemMapper,
    private val account: AppSettings,
    private val repository: NotificationSource,
    private val logger: Logger,
) {
    var view: NotificationLinkListener? = view
    internal val disposables = wg.a_2()
    internal val notifications = arrayListOf<NorlaliaNotification>()

    /**
     * Resets the previous request, the stored notifications and both LiveData values before
     * loading, so a retry or a settings change never mixes old and new results.
     */
    fun loadNotifications() {
        disposables.e()
        notifications.clear()
        viewModel.infoState.k(InfoState.LoadingState)
        viewModel.notifications.k(emptyList())
        val single = repository.load()
        val scheduled = hg.b_2.c(single, single, ug.b_2.a())
        val disposable = bh.d_2<List<NorlaliaNotification>>(
            yg.c_2 {
                viewModel.infoState.k(InfoState.HiddenState)
                val isAdFree = account.isAdFree()
                val items = ArrayList<CellSizeProvider>()
                // With 25 notifications and no ad-free flag, the insertion call runs twice, before
                // indexes 10 and 20.
                for (index in it.indices) {
                    // isAdFree でなければ10件ごとにセルを挟む
                    if (!isAdFree && index != 0 && index % 10 == 0) {
                        androidx.datastore.preferences.protobuf.e_2.d(0, 7, items)
                    }
                    val notification = it[index]
                    // Empty URL strings are passed on as null.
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
                // The footer is always appended after the notifications, even when none were
                // returned.
                val infoItem = InfoViewItem(1, 0, 29)
                infoItem.infoType.k(InfoState.ListFooterState)
                items.add(infoItem)
                // Unless the account is ad-free, the same call runs once more after the footer.
                if (!isAdFree) {
                    androidx.datastore.preferences.protobuf.e_2.d(0, 7, items)
                }
                viewModel.notifications.k(items)
                // Filled only on success, in the same order as the indexes given to the cells,
                // which the click handler relies on.
                notifications.addAll(it)
            },
            yg.c_2 {
                logger.logError("NotificationsPresenter", it)
                // Only a DomainException supplies a message, and other errors pass null. The retry
                // action reloads from scratch.
                viewModel.infoState.k(InfoState.ErrorState((it as? DomainException)?.message) {
                    loadNotifications()
                })
            }
        )
        scheduled.a(disposable)
        disposables.c(disposable)
    }

    /**
     * Runs on the main thread, and any settings change reloads the whole list.
     */
    @yp.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: SettingsChangedEvent) {
        loadNotifications()
    }
}
