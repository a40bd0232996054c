/*
 * Holds what the purchase page's consumers and buttons share: screen state, item source, logger,
 * the current listener and the subscription composite.
 */
package premium

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import app.data.repository.ItemSource

class PremiumPurchaseViewModel(
    val viewModel: PremiumViewModel,
    val api: ItemSource,
    val errorLogger: Logger
) : ViewModel() {

    var listener: PremiumPurchaseDialogListener? = null

    val disposables = CompositeDisposable()

}
