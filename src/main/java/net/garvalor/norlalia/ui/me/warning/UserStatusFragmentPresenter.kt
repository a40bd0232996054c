/*
 * Drives the status list. Attach logs the screen event and sets ad visibility. Reload fetches the
 * status and writes a loading, list or error state into the shared view model. Detach drops any
 * pending fetch.
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.service.GetUserStatusService
import net.garvalor.norlalia.service.SettingService

class UserStatusFragmentPresenter(
    private val navigator: UserStatusContract.Navigator,
    private val view: UserStatusContract.View,
    private val viewModel: UserStatusFragmentViewModel,
    private val getUserStatusService: GetUserStatusService,
    private val userWarningHeaderViewModelMapper: UserWarningHeaderViewModelMapper,
    private val userWarningViewModelMapper: UserWarningViewModelMapper,
    private val settingService: SettingService,
    private val analytics: NorlaliaAnalytics
) {
    /**
     * Holds reload subscriptions. clear() disposes them but leaves the container usable for later
     * reloads.
     */
    private val disposables = CompositeDisposable()

    fun attach() {
        analytics.logScreenEvent(Screen.UserStatus())
        viewModel.adsVisibility.value = if (settingService.removeAds) View.GONE else View.VISIBLE
    }

    fun detach() {
        disposables.clear()
    }

    fun reload() {
        viewModel.infoType.value = InfoView.Type.Loading

        // Results are switched to the main thread before the LiveData values are set.
        getUserStatusService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.infoType.value = InfoView.Type.None
                // The pair's first element becomes a header, which is told whether the second
                // element (the warnings) is non-empty. The mapped warnings follow, so a status
                // with no warnings shows only the header.
                viewModel.items.value = listOf(userWarningHeaderViewModelMapper.transform(it.first, it.second.size > 0)) +
                    userWarningViewModelMapper.transform(it.second)
            }, {
                // The error state carries a retry action that calls reload, which starts again at
                // Loading.
                viewModel.infoType.value = InfoView.Type.Error(it.message) { reload() }
            }).addTo(disposables)
    }
}
