/*
 * Base activity for premium billing screens, with subclasses supplying the billing type. onCreate
 * resolves a view model wrapper and a presenter from this activity's view model store, links the
 * presenter back to this activity and starts its work. showPremiumDialog reads the price from the
 * wrapper and opens the purchase dialog with it. onDestroy undoes the onCreate setup by cancelling
 * the job, detaching the activity, ending the billing connection and dropping the callbacks.
 * showPremiumDialog and onDestroy both rely on onCreate having set their fields, and end in a
 * thrown exception otherwise.
 */
package net.garvalor.norlalia.viewcommon.view.premium.billing;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import unnamed.BillingClientRepository;
import unnamed.e53;
import unnamed.fd3;
import unnamed.UserStatusRepository;
import unnamed.BillingPresenter;
import unnamed.gj0;
import unnamed.i91;
import unnamed.iy2;
import unnamed.m93;
import unnamed.PremiumPurchaseDialogFragment;
import unnamed.nz9;
import unnamed.p21;
import unnamed.BillingType;
import unnamed.BillingViewState;
import unnamed.rg3;
import unnamed.ri8;
import unnamed.BillingViewModelWrapper;
import unnamed.v45;
import unnamed.SuspendBlock;
import unnamed.wi5;
import unnamed.x37;
import unnamed.ViewModelParametersProvider;
import unnamed.LazyProvider;
import unnamed.PurchaseSource;

public abstract class BillingActivity extends AppCompatActivity {

    public abstract BillingType getBillingType();

    public BillingViewModelWrapper billingViewModelWrapper;
    public final fd3 lazyDelegate = nz9.v(rg3.SYNCHRONIZED, new LazyProvider(this, 9));
    public BillingPresenter billingPresenter;
    public final BillingViewState uiLiveData = new BillingViewState();

    public final void showToast(int i) {
        Toast.makeText(this, i, Toast.LENGTH_LONG).show();
    }

    public final void showPremiumDialog(PurchaseSource source) {
        BillingViewModelWrapper wrapper = this.billingViewModelWrapper;
        if (wrapper == null) {
            e53.H("billingViewModelWrapper");
            throw null;
        }
        // The price is the current value of the view state's observable and stays null until a
        // price has arrived.
        String price = (String) wrapper.viewState.price.d();
        // The dialog is only shown once the price is known.
        if (price != null) {
            PremiumPurchaseDialogFragment dialog = new PremiumPurchaseDialogFragment();
            Bundle bundle = new Bundle();
            // The source and price go into one bundle under fixed keys, and the dialog is added
            // under the tag that PremiumPurchaseActivity later looks up to avoid opening a second
            // copy.
            bundle.putParcelable("BUNDLE_KEY_SOURCE", source);
            bundle.putString("BUNDLE_KEY_PRICE", price);
            dialog.b0(bundle);
            dialog.j0(A(), "PremiumPurchaseDialogFragment");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model wrapper and the presenter are both resolved from this activity's scope.
        ViewModelParametersProvider wrapperParameters = new ViewModelParametersProvider(this, 0);
        x37 wrapperStore = getViewModelStore();
        p21 wrapperExtras = getDefaultViewModelCreationExtras();
        wi5 wrapperScope = i91.r(this);
        gj0 wrapperClass = v45.a(BillingViewModelWrapper.class);
        billingViewModelWrapper = (BillingViewModelWrapper) iy2.B(wrapperClass, wrapperStore, null, wrapperExtras, null, wrapperScope, wrapperParameters);
        // The presenter is resolved the same way as the wrapper, but with its own parameters
        // provider.
        ViewModelParametersProvider presenterParameters = new ViewModelParametersProvider(this, 1);
        x37 presenterStore = getViewModelStore();
        p21 presenterExtras = getDefaultViewModelCreationExtras();
        wi5 presenterScope = i91.r(this);
        gj0 presenterClass = v45.a(BillingPresenter.class);
        BillingPresenter presenter = (BillingPresenter) iy2.B(presenterClass, presenterStore, null, presenterExtras, null, presenterScope, presenterParameters);
        this.billingPresenter = presenter;
        BillingViewState viewState = presenter.viewState;
        // The presenter keeps a reference to the activity that is currently live, and onDestroy
        // clears it again.
        presenter.activity = this;
        // onDestroy cancels the job, and a cancelled job stays inactive, so a presenter that
        // outlived an earlier activity gets a fresh job here before new work starts.
        if (!presenter.job.isActive()) {
            presenter.job = ri8.f();
        }

        // purchasable is the inverse of premium status: a premium user gets false. fetchFailed is
        // reset so that an earlier failure is not reported to this activity.
        viewState.purchasable.l(!((UserStatusRepository) presenter.userStatusRepository).isPremium());
        viewState.fetchFailed.l(Boolean.FALSE);
        m93.C(presenter, null, null, new SuspendBlock(presenter, this, null, 5), 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingPresenter presenter = this.billingPresenter;
        if (presenter == null) {
            e53.H("billingPresenter");
            throw null;
        }
        // Stops the presenter's work and releases the billing connection.
        presenter.job.cancel(null);
        // Detaching keeps the presenter from holding or calling into the destroyed activity.
        presenter.activity = null;
        BillingClientRepository repo = (BillingClientRepository) presenter.billingRepository;
        BillingClient it = repo.billingClient;
        if (it != null) {
            it.endConnection();
        }

        // Nulling the client and clearing the cache leave the repository empty, so nothing from
        // this session's connection is reused.
        repo.billingClient = null;
        repo.cache.clear();
        presenter.purchaseCallback = null;
        presenter.priceCallback = null;
        presenter.errorCallback = null;
        presenter.subscriptions.c();
    }
}
