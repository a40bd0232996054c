/*
 * Builds the purchase part of settings from observed billing state: a remove-ads section and a
 * premium section, each shown only while its enabled flag is true. Each row's title is the
 * observed text itself, and clicks go to the caller's lambdas. Because the values are observed,
 * the column recomposes when billing state changes.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.BillingState
import app.save.ui.PremiumOption
import app.save.ui.TitledSection
import net.garvalor.norlalia.R

@Composable
fun PurchaseSettings(
    billingViewModel: BillingState,
    onClickRestoreRemoveAdsPurchase: () -> Unit,
    onClickPremiumPurchase: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        val removeAdsEnabled by billingViewModel.removeAdsEnabled.observeAsState()
        // Comparing with true treats a null value as hidden, so the section stays out until the
        // flag is set.
        if (removeAdsEnabled == true) {
            TitledSection(stringResource(R.string.remove_ads))
            val restoreMessage by billingViewModel.restoreMessage.observeAsState()
            PremiumOption(
                title = restoreMessage ?: "",
                onClick = onClickRestoreRemoveAdsPurchase
            )
            Spacer(Modifier.height(1.dp))
        }
        val premiumButtonEnabled by billingViewModel.premiumButtonEnabled.observeAsState()
        if (premiumButtonEnabled == true) {
            TitledSection(stringResource(R.string.premium))
            val premiumPrice by billingViewModel.premiumPriceLabel.observeAsState()
            PremiumOption(
                title = premiumPrice ?: "",
                onClick = onClickPremiumPurchase
            )
            Spacer(Modifier.height(1.dp))
        }
    }
}
