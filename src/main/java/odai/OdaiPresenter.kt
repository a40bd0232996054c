/*
 * Fills an OdaiViewModel once, at construction, with the theme label, the odai's title and ad
 * visibility. It then relays join clicks to the listener.
 */
package odai

import androidx.lifecycle.ViewModel
import app.settings.AppSettings
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai

class OdaiPresenter(
    val odai: NorlaliaOdai,
    viewModel: OdaiViewModel,
    resourceProvider: ResourceProvider,
    appSettings: AppSettings,
    val tracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Stays null until assigned; a click with no listener does nothing.
     */
    var listener: OdaiJoinListener? = null

    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        viewModel.theme.value = resourceProvider.getString(R.string.daily_theme)
        viewModel.odaiTitle.value = odai.title
        // Ads show unless the settings are ad-free.
        viewModel.adsVisible.value = !appSettings.isAdFree
    }

    fun onClickJoin() {
        listener?.joinOdai(odai.id, odai.tag)
    }

}
