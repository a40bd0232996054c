package app.solnonix

import androidx.lifecycle.ViewModel
import app.settings.AppSettings

class SolnoNixPresenter(
    private val viewModel: SolnoNixViewModel,
    private val settingService: AppSettings
) : ViewModel() {

    /**
     * Disposed through PresenterDisposable when the tab view leaves composition.
     */
    val loader: wg.a_2 = wg.a_2()

    init {
        // Restores the stored tab, so the selection survives leaving and returning.
        val tabIndex = settingService.getSolnoNixTabIndex()
        viewModel.tabState.value = tabIndex
    }

    fun onClickAll() {
        // The choice is stored before the state changes, so a reload shows the same tab.
        settingService.setSolnoNixTabIndex(0)
        viewModel.tabState.value = 0
    }

    fun onClickPickup() {
        settingService.setSolnoNixTabIndex(1)
        viewModel.tabState.value = 1
    }
}
