package app.billing

import analytics.NorlaliaSource
import android.content.Intent
import app.settings.AppSettings
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import premium.PremiumPurchaseDialogFragment
import testsupport.AppKoin
import testsupport.AppServer

/**
 * Premium from the settings screen on the billing stand-in (no store answers): the purchase dialog's
 * purchase and restore run their flow and end unpaid, and the gates stay in force.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun purchaseAndRestoreEndUnpaid() {
        AppKoin.signIn()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SettingsActivity::class.java).putExtra("BUNDLE_KEY_SOURCE", NorlaliaSource())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        activity.openPremiumPurchase()
        AppKoin.waitUntil { activity.supportFragmentManager.findFragmentByTag("PremiumPurchaseDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("PremiumPurchaseDialogFragment") as PremiumPurchaseDialogFragment

        dialog.onCancel() // the page's purchase button: the billing flow has nothing to sell
        dialog.onPurchase() // its restore button
        AppKoin.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.purchased_data_not_found), ShadowToast.getTextOfLatestToast())
        val settings = AppKoin.get<AppSettings>()
        assertFalse(settings.isPremium)
        assertFalse(settings.isAdFree)
        assertTrue(activity.billingPresenter.viewModel.premiumButtonEnabled.value!!)
    }
}
