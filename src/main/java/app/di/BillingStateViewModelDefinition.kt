/*
 * Registers BillingStateViewModel through Koin's viewModel DSL, so its lifetime follows its
 * Android owner.
 */
package app.di

import app.billing.BillingState
import app.billing.BillingStateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The caller must pass a BillingState parameter at lookup.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val BillingStateViewModelDefinition: Module.() -> Unit = {
    viewModel { (billingState: BillingState) ->
        BillingStateViewModel(billingState)
    }
}
