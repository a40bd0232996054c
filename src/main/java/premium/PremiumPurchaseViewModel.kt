package premium

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.ErrorLogger
import app.data.repository.ItemSource

class PremiumPurchaseViewModel(
    val viewModel: PremiumViewModel,
    val api: ItemSource,
    val errorLogger: ErrorLogger
) : ViewModel() {

    /**
     * Set only while the page is composed; null afterwards.
     */
    var listener: PremiumPurchaseDialogListener? = null

    /**
     * Cleared, not disposed, when the page leaves.
     */
    val disposables = CompositeDisposable()

}
