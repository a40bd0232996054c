/*
 * Holds the settings page's dependencies, its mutable view reference and a CompositeDisposable.
 * SettingsPage adds Rx work to that disposable and SettingsDisposable disposes it. The presenter
 * also handles a GIF autoplay choice by tracking it, persisting it and mirroring it into
 * SettingsState, in that order.
 */
package settings

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.auth.AuthManager
import account.MyProfileSource
import app.settings.AppSettings
import app.settings.ResourceProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting

class SettingsPresenter(
    var view: SettingsView?,
    val viewModel: SettingsState,
    val source: NorlaliaSource,
    val billing: MyProfileSource,
    val resources: ResourceProvider,
    val purchaseState: AuthManager,
    val settingService: AppSettings,
    val tracker: AnalyticsTracker
) {
    val disposables = CompositeDisposable()

    /**
     * which is the tapped row of the GIF setting dialog: 0 never, 1 Wi-Fi, 2 always.
     */
    fun onSelectPlayGifSetting(which: Int) {
        // The index follows the enum's declaration order. A value outside 0 until values().size
        // throws here, before anything is tracked or saved.
        val setting = AutoPlayGifThumbnailSetting.values()[which]
        tracker.trackEvent(AutoPlayGifThumbnailEvent(setting))
        settingService.autoPlayGifThumbnailSetting = setting
        viewModel.autoPlayGifThumbnail.value = setting
    }
}
