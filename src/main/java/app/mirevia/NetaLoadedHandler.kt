/*
 * Applies a loaded theme to the presenter: it stores the theme in neta, picks the banner state
 * from the event, and derives the title.
 */
package app.mirevia

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaNeta

class NetaLoadedHandler<T : NorlaliaNeta> internal constructor(private val presenter: MireViaPresenter) : Consumer<T> {

    override fun accept(norlaliaNeta: T) {
        presenter.neta = norlaliaNeta

        val netaEvent = norlaliaNeta.tortaNor
        presenter.viewModel.contentState.value = if (netaEvent != null) {
            MireViaState.Holding(netaEvent.bannerImageUrl)
        } else {
            // With no event, ads are shown unless premiumChecker reports the app as ad-free.
            MireViaState.NotHeld(isVisibleAds = !presenter.premiumChecker.isAdFree)
        }

        val odai = norlaliaNeta.odai
        val title = if (odai != null) {
            odai.title ?: ""
        } else {
            ""
        }
        // A title of "Cats" becomes "# Cats". A missing theme or a null or empty title yields "",
        // which also clears any earlier title.
        presenter.viewModel.title.value = if (title.isNotEmpty()) {
            "# $title"
        } else {
            ""
        }
    }
}
