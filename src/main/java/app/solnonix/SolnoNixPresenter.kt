/*
 * Keeps the selected tab in sync between the persisted settings and the view model's Compose
 * state. The saved index is loaded when the presenter is created, and each click writes both.
 */
package app.solnonix

import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel
import app.settings.AppSettings

class SolnoNixPresenter(
    private val viewModel: SolnoNixViewModel,
    private val settingService: AppSettings
) : ViewModel() {

    /**
     * Cleared, not disposed, by PresenterDisposable.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        val tabIndex = settingService.solnoNixTabIndex
        viewModel.tabState.value = tabIndex
    }

    fun onClickAll() {
        settingService.solnoNixTabIndex = 0
        viewModel.tabState.value = 0
    }

    fun onClickPickup() {
        settingService.solnoNixTabIndex = 1
        viewModel.tabState.value = 1
    }
}
