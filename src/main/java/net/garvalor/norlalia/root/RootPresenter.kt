/*
 * Presenter for the root screen: setup stores the view, navigator and both view models, and must
 * run before onAttach, because the lateinit fields throw if read unset. onAttach subscribes to
 * purchase events and starts an update check. onDetach drops both.
 */
package net.garvalor.norlalia.root

import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.billing.BillingViewModel
import net.garvalor.norlalia.domain.api.Version
import net.garvalor.norlalia.util.VersionChecker

class RootPresenter : RootContract.Presenter {

    private lateinit var view: RootContract.View

    private lateinit var navigator: RootContract.Navigator

    private lateinit var rootViewModel: RootViewModel

    private lateinit var billingViewModel: BillingViewModel

    /**
     * Holds both subscriptions from onAttach so onDetach can release them together.
     */
    private val disposables = CompositeDisposable()

    override fun setup(view: RootContract.View,
                       navigator: RootContract.Navigator,
                       rootViewModel: RootViewModel,
                       billingViewModel: BillingViewModel) {
        this.view = view
        this.navigator = navigator
        this.rootViewModel = rootViewModel
        this.billingViewModel = billingViewModel
    }

    override fun onAttach() {
        // Every emission calls setupAds, whatever value is emitted.
        disposables.add(billingViewModel.purchased.subscribe { view.setupAds() })

        // Exactly one of the update dialog or the rate dialog can follow, depending on the check's
        // outcome.
        disposables.add(VersionChecker.checkForUpdate(object : VersionChecker.VersionCheckCallbacks {
            override fun update(version: Version) {
                view.showUpdateDialog()
            }

            override fun noUpdate(version: Version) {
                view.showRateDialogIfNeeded()
            }

            override fun failure(message: String) {
            }
        }))
    }

    override fun onDetach() {
        // Unlike dispose, clear leaves the container usable, so a later onAttach can subscribe
        // again.
        disposables.clear()
    }

}
