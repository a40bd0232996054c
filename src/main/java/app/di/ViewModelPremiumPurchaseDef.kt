/*
 * Builds a PremiumPurchaseViewModel from a PremiumViewModel the caller passes, plus an ItemSource
 * and a Logger resolved by type from the scope.
 */
package app.di

import app.data.repository.ItemSource
import logging.Logger
import premium.PremiumPurchaseViewModel
import premium.PremiumViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelPremiumPurchaseDef : Function2<Scope, ParametersHolder, PremiumPurchaseViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): PremiumPurchaseViewModel {
        // The parameter must be present at index 0 as a PremiumViewModel.
        val premiumViewModel: PremiumViewModel = params.elementAt(0, PremiumViewModel::class)
        return PremiumPurchaseViewModel(
            premiumViewModel,
            scope.get(ItemSource::class),
            scope.get(Logger::class),
        )
    }
}
