/*
 * Handles a successful save from an RxJava stream. It marks the presenter's interstitial as shown,
 * records a canvas save event and shows a success message.
 */
package app.mirevia

import android.net.Uri

import app.analytics.draw.DrawSaved

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType

class SaveResultConsumer<T : Any>(val viewModel: MireViaPresenter) : Consumer<T> {
    override fun accept(t: T) {
        // An item that is not a Uri throws here, before any side effect runs.
        t as Uri
        viewModel.interstitialShown = true
        val e = DrawSaved(DrawType.CANVAS, 28)
        viewModel.analyticsTracker.trackEvent(e)
        // The view is nullable; with no view attached, no message is shown.
        viewModel.view?.showMessage(viewModel.strings.getString(R.string.save_success))
    }
}
