/*
 * Drives a paged user list: reload resets state and fetches the first page, and loadNext appends
 * later pages using the key returned by the previous fetch. Results arrive on the main thread and
 * go into UsersViewModel's LiveData. userSummaries holds the raw summaries so clicks and block
 * events can find users by id. attach registers for events; detach unregisters and cancels pending
 * fetches.
 */
package net.garvalor.norlalia.ui.user

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.BlockOrMuteUserEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserSummary
import net.garvalor.norlalia.service.GetUsersService
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UsersPresenter(
    private val navigator: UsersContract.Navigator,
    private val view: UsersContract.View,
    private val viewModel: UsersViewModel,
    private val screen: Screen,
    private val analytics: NorlaliaAnalytics,
    private val viewModelMapper: UserAdapterViewModelMapper,
    private val logger: NorlaliaLogger,
    private val getUsersService: GetUsersService
) {
    companion object {
        private val TAG = UsersPresenter::class.java.canonicalName
    }

    /**
     * Set before each fetch and reset in both callbacks; loadNext won't start a page while it is
     * true.
     */
    private var loading: Boolean = false
    private val disposables = CompositeDisposable()
    /**
     * Every loaded summary in display order; the click handlers search it by user id and do
     * nothing when no entry matches.
     */
    private var userSummaries: MutableList<NorlaliaUserSummary> = mutableListOf()
    private var pagingKey: PagingKey = PagingKey.empty()

    fun attach() {
        EventBus.getDefault().register(this)
        analytics.logScreenEvent(screen)
    }

    fun detach() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    fun onClickUser(userId: Int) {
        userSummaries
            .firstOrNull { it.user.id == userId }
            ?.let { userSummary ->
                navigator.showUser(userSummary.user, Source(screen.name))
            }
    }

    /**
     * A null works list or an out-of-range workIndex does nothing.
     */
    fun onClickWork(userId: Int, workIndex: Int) {
        userSummaries
            .firstOrNull { it.user.id == userId }
            ?.let { userSummary ->
                userSummary.works?.getOrNull(workIndex)?.let { navigator.showWork(it, Source(screen.name)) }
            }
    }

    fun reload() {
        // Cancelling pending fetches first stops a late page from being appended to the list being
        // reset.
        disposables.clear()
        pagingKey = PagingKey.empty()
        userSummaries.clear()
        viewModel.items.value = listOf()
        viewModel.infoViewType.value = InfoView.Type.Loading

        loading = true
        getUsersService
            .execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (userSummaries, pagingKey, existsNextPage) ->
                loading = false
                // The destructured names shadow the fields, so the qualified form is needed to
                // store the new key.
                this@UsersPresenter.pagingKey = pagingKey

                // An empty first page shows NotFound and leaves items empty.
                if (userSummaries.isEmpty()) {
                    viewModel.infoViewType.value = InfoView.Type.NotFound
                    return@subscribe
                } else {
                    viewModel.infoViewType.value = InfoView.Type.None
                }

                viewModel.items.value = viewModelMapper.transformFirst(
                    userSummaries,
                    pagingKey,
                    existsNextPage
                )
                this@UsersPresenter.userSummaries.addAll(userSummaries)
            }, { throwable ->
                loading = false

                logger.w(TAG, throwable)

                // Only a DomainException supplies a message; other errors give null, and the retry
                // action runs reload again.
                val message = (throwable as? DomainException)?.message
                viewModel.infoViewType.value = InfoView.Type.Error(message) {
                    reload()
                }
            })
            .addTo(disposables)
    }

    fun loadNext() {
        // Returns if the last page reported no next page or a fetch is in flight.
        if (!pagingKey.existsNextPage || loading) {
            return
        }

        loading = true
        getUsersService
            .execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (userSummaries, pagingKey, existsNextPage) ->
                loading = false
                // If items is null, the page is dropped and pagingKey is not advanced.
                val models = viewModel.items.value ?: return@subscribe

                this@UsersPresenter.pagingKey = pagingKey

                // The count passed is taken before this page is appended.
                viewModel.items.value = models + viewModelMapper.transformNext(
                    this@UsersPresenter.userSummaries.size,
                    userSummaries,
                    pagingKey,
                    existsNextPage
                )
                this@UsersPresenter.userSummaries.addAll(userSummaries)
            }, { throwable ->
                loading = false

                // Failures are only logged; a later loadNext retries with the same key.
                logger.w(TAG, throwable)
            })
            .addTo(disposables)
    }

    @Subscribe
    fun onEvent(event: BlockOrMuteUserEvent) {
        // Both lists are filtered so the user can't be clicked or shown; items that aren't user
        // summaries stay.
        userSummaries.removeAll { it.user.id == event.userId }
        viewModel.items.value = viewModel.items.value
            ?.filter { it !is UserSummaryViewModel || it.userId != event.userId }
    }
}
