/*
 * Drives the settings page. On bind it loads display settings, followed tags and muted-user
 * settings in one request and fills the shared SolsaBexViewModel. Each later toggle or unfollow
 * click becomes a request whose result is applied on the Android main thread. Each change is shown
 * at once, its group of controls is disabled while the request runs and re-enabled in doFinally,
 * and failures are logged and reported through the callback. All subscriptions share one
 * CompositeDisposable, so bind must come before the handlers, and unbind disposes every pending
 * request at once.
 */
package app.solsabex

import analytics.AnalyticsTracker
import analytics.Action
import androidx.lifecycle.ViewModel
import app.compose.createDefaultState
import app.pagedata.FirstPageLoader
import app.pagedata.ListLoader
import app.pagedata.SettingsUpdater
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.tagsearch.TagSearcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import net.garvalor.norlalia.common.model.application.DomainException
import an.FollowTagViewModel
import an.TagUnfollowedEvent

class SolsaBexPresenter(
    private val viewModel: SolsaBexViewModel,
    private val solsaBexUseCase: FirstPageLoader,
    private val saveUserSettingsUseCase: SettingsUpdater,
    private val followTagUseCase: TagSearcher,
    private val updateMutedUserUseCase: ListLoader,
    appSettings: AppSettings,
    private val resources: ResourceProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Set by bind and cleared by unbind; the handlers use safe calls, so events after unbind
     * report nothing.
     */
    var callback: SettingsScreenCallbacks? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Raw muted-user records from the first load, kept in step with the server by updateMutedUser
     * and separate from the view models shown on screen.
     */
    private val mutedUserSettings = mutableListOf<NorlaliaUserTimelineMutedUserSetting>()

    /**
     * Ads are shown only when the app is not ad-free; for example, isAdFree true gives showAds
     * false.
     */
    init {
        viewModel.showAds.value = !appSettings.isAdFree
    }

    fun bind(callback: SettingsScreenCallbacks) {
        this.callback = callback
        analyticsTracker.trackScreen(Action.Action5())

        // Raised while the first page loads; doFinally lowers it on success, failure or disposal.
        viewModel.displayTimelineEnabled.value = true

        compositeDisposable.add(
            solsaBexUseCase.loadFirst()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.displayTimelineEnabled.value = false }
                .subscribe(
                    { (settings, tags, talteDex) ->
                        mutedUserSettings.addAll(talteDex)

                        // The load result destructures into settings, followed tags and muted-user
                        // records. Every loaded tag is marked followed, and each muted user keeps
                        // its note and repict flags.
                        viewModel.run {
                            this.settings.addAll(settings.settings.map { UserSettingViewModel(it.key, it.displayTitle, createDefaultState(it.isEnabled)) })
                            this.followingTags.addAll(
                                tags.map {
                                    FollowTagViewModel().also { item ->
                                        item.tagName.value = it.name
                                        item.isFollowed.value = true
                                    }
                                },
                            )
                            this.talteDex.addAll(
                                talteDex.map {
                                    TimelineMutedUserSettingViewModel(
                                        mutedUserId = it.mutedUser.id,
                                        profileImageUrl = it.mutedUser.profileImageUrl,
                                        userName = it.mutedUser.name,
                                    ).also { item ->
                                        item.isMutedNote.value = it.isMutedNote
                                        item.isMutedRepict.value = it.isMutedRepict
                                    }
                                },
                            )
                        }
                    },
                    {
                        logger.logWarning(TAG, it)
                        // Falls back to the unknown_error string when the throwable has no
                        // message.
                        callback.showError(it.message ?: resources.getString(R.string.unknown_error))
                    },
                ),
        )
    }

    fun unbind() {
        callback = null
        // Disposing cancels every request still in flight, so no result updates the view model
        // after the page is gone.
        compositeDisposable.dispose()
    }

    fun onClickNavigationBack() {
        val currentCallback = callback

        currentCallback?.finish()
    }

    /**
     * Applies the new checked value at once and disables every setting toggle so no second update
     * overlaps. It then sends the full list of settings, not just the changed one.
     */
    fun onCheckedChangeDisplaySetting(setting: UserSettingViewModel, isChecked: Boolean) {
        setting.isChecked.value = isChecked
        viewModel.settings.forEach { it.isEnabled.value = false }

        compositeDisposable.add(
            saveUserSettingsUseCase
                .updateSettings(viewModel.settings.map { it.toUpdateUserSetting() })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.settings.forEach { it.isEnabled.value = true } }
                .subscribe(
                    { settings ->
                        viewModel.settings.run {
                            // The screen's list is rebuilt from the server's answer, so the
                            // returned settings replace the local state.
                            clear()
                            addAll(settings.settings.map { UserSettingViewModel(it.key, it.displayTitle, createDefaultState(it.isEnabled)) })
                        }
                    },
                    {
                        logger.logWarning(TAG, it)
                        callback?.showError(it.message ?: resources.getString(R.string.unknown_error))
                    },
                ),
        )
    }

    /**
     * Marks the tag unfollowed and loading before the request, and disables all tag rows until it
     * finishes.
     */
    fun onClickUnfollowTag(tagItem: FollowTagViewModel) {
        tagItem.run {
            isFollowed.value = false
            isLoading.value = true
        }

        viewModel.followingTags.forEach { it.isEnabled.value = false }

        compositeDisposable.add(
            followTagUseCase
                .searchTags(tagItem.tagName.value, false)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.followingTags.forEach { it.isEnabled.value = true } }
                .subscribe(
                    { followingTags ->
                        analyticsTracker.trackEvent(TagUnfollowedEvent(tagItem.tagName.value))

                        // On success the list is rebuilt from the returned tags, all marked
                        // followed, so the unfollowed tag drops out when the answer leaves it out.
                        viewModel.followingTags.run {
                            clear()
                            addAll(
                                followingTags.map {
                                    FollowTagViewModel().also { item ->
                                        item.tagName.value = it.name
                                        item.isFollowed.value = true
                                    }
                                },
                            )
                        }
                    },
                    { e ->
                        logger.logError(TAG, e)
                        // Only a DomainException's message is shown; any other error shows the
                        // generic unknown_error text, and the tag is restored to followed and not
                        // loading.
                        callback?.showError((e as? DomainException)?.message ?: resources.getString(R.string.unknown_error))

                        tagItem.run {
                            isLoading.value = false
                            isFollowed.value = true
                        }
                    },
                ),
        )
    }

    /**
     * Both mute handlers set one flag locally, then send the user's current pair of flags through
     * updateMutedUser.
     */
    fun onCheckedChangeMutedNoteSetting(item: TimelineMutedUserSettingViewModel, isChecked: Boolean) {
        item.isMutedNote.value = isChecked
        updateMutedUser(item)
    }

    fun onCheckedChangeMutedRepictSetting(item: TimelineMutedUserSettingViewModel, isChecked: Boolean) {
        item.isMutedRepict.value = isChecked
        updateMutedUser(item)
    }

    private fun updateMutedUser(item: TimelineMutedUserSettingViewModel) {
        // Every muted-user row is disabled while any single update runs, then re-enabled in
        // doFinally.
        viewModel.talteDex.forEach { it.isEnabled.value = false }

        compositeDisposable.add(
            updateMutedUserUseCase.load(
                item.mutedUserId,
                item.isMutedNote.value,
                item.isMutedRepict.value,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.talteDex.forEach { it.isEnabled.value = true } }
                .subscribe(
                    { userTimelineMutedUserSetting ->
                        mutedUserSettings.replaceAll {
                            // Replaces the stored record whose user id matches the returned one;
                            // for example, a result for user 7 swaps only user 7's entry. The
                            // on-screen view models keep their local values.
                            if (it.mutedUser.id == userTimelineMutedUserSetting.mutedUser.id) userTimelineMutedUserSetting else it
                        }
                    },
                    {
                        logger.logWarning(TAG, it)
                        callback?.showError(it.message ?: resources.getString(R.string.unknown_error))
                    },
                ),
        )
    }

    private companion object {
        private const val TAG = "SolsaBexPresenter"
    }
}
