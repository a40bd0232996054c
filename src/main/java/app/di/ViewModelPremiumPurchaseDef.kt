package app.di

import app.data.repository.ItemSource
import logging.Logger2
import premium.PremiumPurchaseViewModel
import premium.PremiumViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object ViewModelPremiumPurchaseDef : Function2<d_2, a_2, PremiumPurchaseViewModel> {

    override fun invoke(scope: d_2, params: a_2): PremiumPurchaseViewModel {
        // Index 0 must be a PremiumViewModel. It goes in as the first constructor argument by
        // position, while the other arguments are resolved by type.
        val premiumViewModel: PremiumViewModel = params.elementAt(0, PremiumViewModel::class)
        @Suppress("LocalVariableName")
        val `$this$viewModel` = scope
        return PremiumPurchaseViewModel(
            premiumViewModel,
            `$this$viewModel`.get(ItemSource::class),
            `$this$viewModel`.get(Logger2::class),
        )
    }
}
