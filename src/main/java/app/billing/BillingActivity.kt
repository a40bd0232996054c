package app.billing

import analytics.ScreenSource
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.navigation.IntentNavigator
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.zza
import kotlinx.coroutines.launch
import nb.PurchaseUpdateHandler
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import premium.PremiumPurchaseDialogFragment
import premium.PremiumPurchaseDialogHost
import y9.e_2
import y9.f_2
import y9.o_2
import y9.p_2
import y9.r_2
import y9.u_2
import y9.z_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class BillingActivity : AppCompatActivity(), BillingView, PremiumPurchaseDialogHost {

    private val navigator: IntentNavigator by inject()
    private val presenterArgs = BillingState(null)
    lateinit var billingViewModelWrapper: BillingStateViewModel
    lateinit var billingPresenter: BillingPresenter

    abstract fun getPurchaseSource(): Int

    // Builds the flow parameters for the premium SKU and launches the billing flow
    override fun launchPremiumPurchase() {
        val presenter = billingPresenter
        val premiumSkuDetails = presenter.premiumSkuDetails
        if (premiumSkuDetails != null) {
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.add(premiumSkuDetails)
            if (skuDetailsList.isEmpty()) {
                throw IllegalArgumentException("SkuDetails must be provided.")
            }
            for (details in skuDetailsList) {
                if (details == null) {
                    throw IllegalArgumentException("SKU cannot be null.")
                }
            }
            if (skuDetailsList.size > 1) {
                val firstDetails = skuDetailsList[0]
                val firstType = firstDetails.type
                for (details in skuDetailsList) {
                    if (firstType != "play_pass_subs" && details.type != "play_pass_subs" && firstType != details.type) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val firstPackageName = firstDetails.b.optString("packageName")
                for (details in skuDetailsList) {
                    if (firstType != "play_pass_subs" && details.type != "play_pass_subs"
                        && firstPackageName != details.b.optString("packageName")
                    ) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
            val flowParams = e_2()
            flowParams.a = !skuDetailsList[0].b.optString("packageName").isEmpty()
            flowParams.b = null
            flowParams.d = null
            flowParams.c = null
            flowParams.e = 0
            flowParams.f = skuDetailsList
            flowParams.g = false
            val client = presenter.billingClient
            if (client != null) {
                if (!client.a()) {
                    client.c(p_2.l)
                } else {
                    val flowSkuDetails = ArrayList<SkuDetails>()
                    flowSkuDetails.addAll(flowParams.f)
                    val firstSkuDetails = flowSkuDetails[0]
                    val skuType = firstSkuDetails.type
                    val hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null ||
                        flowParams.e != 0 || flowParams.a
                    if (skuType == "subs" && !client.i) {
                        zza.zzk("BillingClient", "Current client doesn't support subscriptions.")
                        client.c(p_2.n)
                    } else if (hasExtraParams && !client.k) {
                        zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                        client.c(p_2.g)
                    } else if (flowSkuDetails.size > 1 && !client.p) {
                        zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                        client.c(p_2.o)
                    } else {
                        var skuNames = ""
                        for (index in 0 until flowSkuDetails.size) {
                            skuNames = skuNames + flowSkuDetails[index].toString()
                            if (index < flowSkuDetails.size - 1) {
                                skuNames = skuNames + ", "
                            }
                        }
                        zza.zzj("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType)
                        val handler = client.c
                        val future: Future<*>
                        if (client.k) {
                            val bundle = zza.zze(flowParams, client.l, client.q, client.b)
                            val skuDetailsTokens = ArrayList<String>()
                            val offerIdTokens = ArrayList<String>()
                            val offerIds = ArrayList<String>()
                            val offerTypes = ArrayList<Int>()
                            val serializedDocids = ArrayList<String>()
                            var hasOfferIdToken = false
                            var hasOfferId = false
                            var hasOfferType = false
                            var hasSerializedDocid = false
                            for (details in flowSkuDetails) {
                                val json = details.b
                                if (!json.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(json.optString("skuDetailsToken"))
                                }
                                var offerIdToken = ""
                                try {
                                    offerIdToken = JSONObject(details.a).optString("offer_id_token")
                                } catch (e: JSONException) {
                                }
                                val offerId = json.optString("offer_id")
                                val offerType = json.optInt("offer_type")
                                val serializedDocid = json.optString("serializedDocid")
                                offerIdTokens.add(offerIdToken)
                                hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                offerIds.add(offerId)
                                hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                                offerTypes.add(offerType)
                                hasOfferType = hasOfferType or (offerType != 0)
                                hasSerializedDocid = hasSerializedDocid or !TextUtils.isEmpty(serializedDocid)
                                serializedDocids.add(serializedDocid)
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                            }
                            if (hasOfferIdToken) {
                                if (!client.n) {
                                    client.c(p_2.h)
                                    return
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                            }
                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                            }
                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                            }
                            if (hasSerializedDocid) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                            }
                            val firstJson = firstSkuDetails.b
                            val hasSkuPackageName: Boolean
                            if (!TextUtils.isEmpty(firstJson.optString("packageName"))) {
                                bundle.putString("skuPackageName", firstJson.optString("packageName"))
                                hasSkuPackageName = true
                            } else {
                                hasSkuPackageName = false
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            if (flowSkuDetails.size > 1) {
                                val additionalSkus = ArrayList<String>(flowSkuDetails.size - 1)
                                val additionalSkuTypes = ArrayList<String>(flowSkuDetails.size - 1)
                                for (index in 1 until flowSkuDetails.size) {
                                    additionalSkus.add(flowSkuDetails[index].b.optString("productId"))
                                    additionalSkuTypes.add(flowSkuDetails[index].type)
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                            }
                            if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", proxyPackage)
                                try {
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        client.f.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    bundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            val apiVersion = if (client.o && hasSkuPackageName) {
                                15
                            } else if (client.l) {
                                9
                            } else {
                                if (flowParams.g) 7 else 6
                            }
                            future = client.e(z_2(client, apiVersion, firstSkuDetails, skuType, flowParams, bundle), 5000L, null, handler)
                        } else {
                            future = client.e(u_2(client, firstSkuDetails, skuType), 5000L, null, handler)
                        }
                        try {
                            val result = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                            val responseCode = zza.zza(result, "BillingClient")
                            zza.zzh(result, "BillingClient")
                            if (responseCode != 0) {
                                zza.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode)
                                val billingResult = f_2()
                                billingResult.a = responseCode
                                client.c(billingResult)
                                return
                            }
                            val buyIntent = Intent(this, ProxyBillingActivity::class.java)
                            buyIntent.putExtra("BUY_INTENT", result.getParcelable<PendingIntent>("BUY_INTENT"))
                            startActivity(buyIntent)
                        } catch (e: TimeoutException) {
                            zza.zzk(
                                "BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect"
                            )
                            client.c(p_2.m)
                            return
                        } catch (e: CancellationException) {
                            zza.zzk(
                                "BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect"
                            )
                            client.c(p_2.m)
                            return
                        } catch (e: Exception) {
                            zza.zzk(
                                "BillingClient",
                                "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect"
                            )
                            client.c(p_2.l)
                            return
                        }
                        val okResult = p_2.a
                    }
                }
            }
        }
    }

    open fun showPremiumOffer() {
        this.openPremiumPurchase()
    }

    override fun showMessage(message: Int) {
        Toast.makeText(this, message, 1).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.billingViewModelWrapper = getViewModel<BillingStateViewModel> { parametersOf(presenterArgs) }
        val presenter = getViewModel<BillingPresenter> { parametersOf(this@BillingActivity, presenterArgs) }
        this.billingPresenter = presenter
        presenter.state.canPurchase.k(!presenter.preferences.isPremium())
        val purchasesUpdatedListener = PurchaseUpdateHandler(presenter, 12)
        val client = b_2(true, this, purchasesUpdatedListener)
        val setupListener = BillingSetupListener(presenter)
        // Connects the client to the billing service
        if (client.a()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            setupListener.a(p_2.k)
        } else if (client.a == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
            setupListener.a(p_2.d)
        } else if (client.a == 3) {
            zza.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            setupListener.a(p_2.l)
        } else {
            client.a = 1
            val broadcastManager = client.d
            val receiver = broadcastManager.e as r_2
            val receiverContext = broadcastManager.d as Context
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            if (!receiver.b) {
                receiverContext.registerReceiver(receiver.c.e as r_2, filter)
                receiver.b = true
            }
            zza.zzj("BillingClient", "Starting in-app billing setup.")
            client.h = o_2(client, setupListener)
            val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            serviceIntent.setPackage("com.android.vending")
            val services = client.f.packageManager.queryIntentServices(serviceIntent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val componentName = ComponentName(packageName, name)
                        val bindIntent = Intent(serviceIntent)
                        bindIntent.setComponent(componentName)
                        bindIntent.putExtra("playBillingLibraryVersion", client.b)
                        if (client.f.bindService(bindIntent, client.h, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.")
                        } else {
                            zza.zzk("BillingClient", "Connection to Billing service is blocked.")
                            client.a = 0
                            zza.zzj("BillingClient", "Billing service unavailable on device.")
                            setupListener.a(p_2.c)
                        }
                    } else {
                        zza.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        client.a = 0
                        zza.zzj("BillingClient", "Billing service unavailable on device.")
                        setupListener.a(p_2.c)
                    }
                } else {
                    client.a = 0
                    zza.zzj("BillingClient", "Billing service unavailable on device.")
                    setupListener.a(p_2.c)
                }
            } else {
                client.a = 0
                zza.zzj("BillingClient", "Billing service unavailable on device.")
                setupListener.a(p_2.c)
            }
        }
        presenter.billingClient = client
    }

    override fun onDestroy() {
        super.onDestroy()
        val presenter = this.billingPresenter
        presenter.job.d(null)
        presenter.view = null
        presenter.billingClient = null
        presenter.removeAdsSkuDetails = null
        presenter.premiumSkuDetails = null
        presenter.compositeDisposable.e()
    }

    override fun closeScreen() {
        this.startActivity(this.navigator.createTagIntent(this, ScreenSource(null, this.getPurchaseSource()), null))
    }

    fun restoreRemoveAdsPurchase() {
        val presenter = this.billingPresenter
        presenter.preferences.setPremium(true)
        presenter.onPremiumPurchaseSuccess()
    }

    fun openPremiumPurchase() {
        val price = this.billingViewModelWrapper.billingState.priceText.d()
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
            presenter.launch {
                presenter.restorePurchases(client)
            }
        }
    }
}
