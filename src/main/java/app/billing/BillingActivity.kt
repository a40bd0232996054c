/*
 * An abstract activity base that adds Google Play Billing to a screen. onCreate gets a
 * BillingStateViewModel and a BillingPresenter from Koin, builds a BillingClient whose purchase
 * listener sends purchases to the presenter by SKU, and stores that client on the presenter. The
 * purchase and restore methods read the client and SKU details from the presenter and return early
 * while they are null. onDestroy clears those presenter fields, so client-dependent calls made
 * afterwards do nothing.
 */
package app.billing

import analytics.NorlaliaSource
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.navigation.IntentNavigator
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import premium.PremiumPurchaseDialogFragment
import premium.PremiumPurchaseDialogHost

abstract class BillingActivity : AppCompatActivity(), BillingView, PremiumPurchaseDialogHost {

    private val navigator: IntentNavigator by inject()
    /**
     * The same BillingState instance is passed to both getViewModel calls in onCreate.
     */
    private val presenterArgs = BillingState()
    lateinit var billingViewModelWrapper: BillingStateViewModel
    lateinit var billingPresenter: BillingPresenter

    abstract val purchaseSource: Int

    // The premium dialog's purchase button ends here: launches the billing flow for the premium SKU
    override fun onCancelled() {
        val presenter = billingPresenter
        // Returns without launching a flow if premium SKU details are not loaded yet or the client
        // has already been cleared.
        val premiumSkuDetails = presenter.premiumSkuDetails ?: return
        val client = presenter.billingClient ?: return
        client.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(premiumSkuDetails).build())
    }

    open fun showPremiumOffer() {
        this.openPremiumPurchase()
    }

    override fun showMessage(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.billingViewModelWrapper = getViewModel<BillingStateViewModel> { parametersOf(presenterArgs) }
        val presenter = getViewModel<BillingPresenter> { parametersOf(this@BillingActivity, presenterArgs) }
        this.billingPresenter = presenter
        // The premium button starts disabled when the preferences already record the user as
        // premium.
        presenter.viewModel.premiumButtonEnabled.value = !presenter.preferences.isPremium
        // A null purchase list is skipped. A purchase that lists both SKUs is only acknowledged as
        // premium, because that check runs first.
        val purchasesUpdatedListener = PurchasesUpdatedListener { _, purchases ->
            purchases?.forEach { purchase ->
                if (purchase.skus.contains("premium")) {
                    presenter.acknowledgePremiumPurchase(purchase)
                } else if (purchase.skus.contains("remove_ads")) {
                    presenter.acknowledgeRemoveAdsPurchase(purchase)
                }
            }
        }
        val client = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
        presenter.billingClient = client
        // Connects the client to the billing service
        client.startConnection(BillingSetupListener(presenter))
    }

    override fun onDestroy() {
        super.onDestroy()
        val presenter = this.billingPresenter
        // Cancelling the presenter's coroutine scope also stops a restore query that is still
        // running from restoreRemoveAdsPurchase.
        presenter.cancel()
        presenter.view = null
        presenter.billingClient = null
        presenter.removeAdsSkuDetails = null
        presenter.premiumSkuDetails = null
        presenter.compositeDisposable.dispose()
    }

    override fun closeScreen() {
        // The subclass's purchaseSource is sent as the source of the tag screen it navigates to.
        this.startActivity(this.navigator.createTagIntent(this, NorlaliaSource(null, this.purchaseSource), null))
    }

    fun restoreRemoveAdsPurchase() {
        val presenter = this.billingPresenter
        val client = presenter.billingClient ?: return
        presenter.launch {
            // Suspends until the in-app purchase query returns, then takes the first owned
            // purchase whose SKUs include remove_ads.
            val purchase = client.queryPurchasesAsync(BillingClient.SkuType.INAPP)
                .purchasesList.firstOrNull { it.skus.contains("remove_ads") }
            if (purchase == null) {
                presenter.view?.showMessage(R.string.purchased_data_not_found)
            } else {
                presenter.acknowledgeRemoveAdsPurchase(purchase)
            }
        }
    }

    fun openPremiumPurchase() {
        val price = this.billingViewModelWrapper.billingViewModel.priceText.value
        // The dialog only opens after a price text has been loaded, and a tap before then is
        // ignored.
        if (price != null) {
            val dialogFragment = PremiumPurchaseDialogFragment()
            val args = Bundle()
            args.putString("BUNDLE_KEY_PRICE", price)
            dialogFragment.arguments = args
            dialogFragment.show(this.supportFragmentManager, "PremiumPurchaseDialogFragment")
        }
    }

    override fun onPurchased() {
        val presenter = this.billingPresenter
        val client = presenter.billingClient
        if (client != null) {
            // A premium restore is requested only while a billing client is still attached.
            presenter.restorePremiumPurchase()
        }
    }
}
