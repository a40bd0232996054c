package app.recommend

import android.view.View
import app.settings.AppSettings

/**
 * Fills the user status screen's state from the settings: footer ads show unless the user is
 * ad-free.
 */
class UserStatusRepositoryHolder(
    private val fragmentViewModel: UserStatusActivityViewModel,
    private val appSettings: AppSettings
) {

    fun onCreateView() {
        fragmentViewModel.adsVisibility.value = if (appSettings.isAdFree) View.GONE else View.VISIBLE
    }
}
