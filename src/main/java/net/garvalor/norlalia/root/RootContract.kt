package net.garvalor.norlalia.root

import net.garvalor.norlalia.billing.BillingViewModel

/**
 * Declares the view, navigator and presenter roles for the root screen. setup gives the presenter
 * both roles plus the root and billing view models, and onAttach and onDetach then bracket its
 * use. Navigator has no methods.
 */
interface RootContract {
    interface View {
        fun showUpdateDialog()
        fun showRateDialogIfNeeded()
        fun setupAds()
    }

    interface Navigator

    interface Presenter {
        fun setup(view: View, navigator: Navigator, rootViewModel: RootViewModel, billingViewModel: BillingViewModel)
        fun onAttach()
        fun onDetach()
    }
}
