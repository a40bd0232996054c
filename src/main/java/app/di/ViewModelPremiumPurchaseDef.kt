package app.di

import app.data.repository.ItemSource
import logging.Logger2
import premium.PremiumPurchaseViewModel
import premium.PremiumViewModel
import vr.a_2
import yr.d_2

object ViewModelPremiumPurchaseDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Index 0 must be a PremiumViewModel. It goes in as the first constructor argument by
        // position, while the other arguments are resolved by type.
        val premiumViewModel: PremiumViewModel = params.a(0, PremiumViewModel::class)
        @Suppress("LocalVariableName")
        val `$this$viewModel` = scope
        return PremiumPurchaseViewModel(
            premiumViewModel,
            itemSource = `$this$viewModel`.a(null, ItemSource::class, null),
            logger = `$this$viewModel`.a(null, Logger2::class, null),
        )
    }
}
