/*
 * Sets the activity view model's ad visibility from the removeAds setting: GONE when ads are
 * removed, VISIBLE otherwise.
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.View
import net.garvalor.norlalia.service.SettingService

class UserStatusActivityPresenter(
    private val viewModel: UserStatusActivityViewModel,
    private val settingService: SettingService
) {

    fun onCreateView() {
        viewModel.adsVisibility.value = if (settingService.removeAds) View.GONE else View.VISIBLE
    }
}
