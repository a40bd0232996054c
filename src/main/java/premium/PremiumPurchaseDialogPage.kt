/*
 * Builds the premium purchase screen from two Koin-provided view models, the purchase one wrapping
 * the shared PremiumViewModel. On first composition it stores the listener and subscribes to the
 * item stream on an IO thread, delivering on the main thread to consumers that fill screen state
 * or log errors. The subscription is kept in the view model's composite, so the disposable effect
 * can clear it along with the listener.
 */
package premium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf
import io.reactivex.rxjava3.schedulers.Schedulers

@Composable
fun PremiumPurchaseDialogPage(
    priceText: String,
    listener: PremiumPurchaseDialogListener
) {
    val viewModel: PremiumViewModel = get()
    val purchaseViewModel: PremiumPurchaseViewModel = get { parametersOf(viewModel) }

    LaunchedEffect(Unit){
        purchaseViewModel.listener = listener

        val items = purchaseViewModel.api.observeItems()
        items.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PremiumPurchaseInfoConsumer(purchaseViewModel, priceText),
                PremiumPurchaseErrorConsumer(purchaseViewModel)
            ).run { purchaseViewModel.disposables.add(this) }
    }

    DisposableEffect(Unit) {
        PremiumPurchaseDisposableEffect(purchaseViewModel)
    }

    PremiumContent(
        viewModel = viewModel,
        onClickClose = { purchaseViewModel.listener?.close() },
        onClickPurchase = { purchaseViewModel.listener?.onCancel() },
        onClickRestore = { purchaseViewModel.listener?.onPurchase() },
    )
}
