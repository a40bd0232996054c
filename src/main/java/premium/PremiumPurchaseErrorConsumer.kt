/*
 * Logs each stream error through the view model's logger under a fixed tag, casting the received
 * value to Throwable.
 */
package premium

import io.reactivex.rxjava3.functions.Consumer

class PremiumPurchaseErrorConsumer<T : Any>(
    private val viewModel: PremiumPurchaseViewModel,
) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        viewModel.errorLogger.logError("PremiumPurchaseDialogPresenter", throwable)
    }
}
