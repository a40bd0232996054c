/*
 * Purchase screen built on BillingActivity. After the base setup it shows Compose content and
 * observes the wrapper's price and fetchFailed values, each through its own ObserverCallback, then
 * launches a block on the activity's scope. maybeShowPurchaseDialog decides the outcome. A
 * non-empty price opens the purchase dialog once. A failed fetch with no price shows an error
 * toast and finishes. In any other case it does nothing and waits for a later call. The
 * dialogShown flag and the fragment-tag lookup keep the dialog from being opened twice.
 */
package net.garvalor.norlalia.viewcommon.view.premium.popup;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.premium.billing.BillingActivity;

import unnamed.d53;
import unnamed.e53;
import unnamed.ObserverAdapter;
import unnamed.j14;
import unnamed.ObserverCallback;
import unnamed.m93;
import unnamed.ml4;
import unnamed.nxc;
import unnamed.ValueProvider;
import unnamed.qa0;
import unnamed.BillingType;
import unnamed.rp0;
import unnamed.BillingViewModelWrapper;
import unnamed.wg9;
import unnamed.ComposableContent;
import unnamed.y96;
import unnamed.LaunchBlock;
import unnamed.PurchaseSource;

public final class PremiumPurchaseActivity extends BillingActivity {

    public final BillingType billingType = BillingType.BILLING;

    /**
     * Supplies the PurchaseSource, which is read only when the dialog is opened.
     */
    public final y96 sourceLazy;
    public final ml4 dialogShown;
    public static final int DEFAULT_STATE;

    public PremiumPurchaseActivity() {
        sourceLazy = new y96(new ValueProvider(this, 27));
        // Starts as false and is set to true once a dialog exists or has been requested.
        dialogShown = d53.B(Boolean.FALSE, wg9.x);
    }

    @Override
    public final BillingType getBillingType() {
        return this.billingType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first because it assigns billingViewModelWrapper, which is
        // read just below.
        super.onCreate(savedInstanceState);

        ComposeView view = new ComposeView(this, null, 6);
        view.setViewCompositionStrategy(nxc.E);
        ComposableContent contentFactory = new ComposableContent(this, 12);
        view.setContent(new rp0(-275703610, contentFactory, true));
        this.setContentView(view);

        BillingViewModelWrapper wrapper = this.billingViewModelWrapper;
        if (wrapper == null) {
            e53.H("billingViewModelWrapper");
            throw null;
        }
        j14 price = wrapper.viewState.price;
        ObserverCallback priceCallback = new ObserverCallback(this, 0);
        price.e(this, new ObserverAdapter(8, priceCallback));
        wrapper = this.billingViewModelWrapper;
        if (wrapper == null) {
            e53.H("billingViewModelWrapper");
            throw null;
        }
        j14 fetchError = wrapper.viewState.fetchFailed;
        fetchError.e(this, new ObserverAdapter(8, new ObserverCallback(this, 1)));
        m93.C(qa0.E(this), null, null, new LaunchBlock(this, null, 13), 3);
    }

    // Shows the purchase dialog once the price is known, or finishes when fetching it failed.
    public final void maybeShowPurchaseDialog() {
        if (!((Boolean) this.dialogShown.getValue()).booleanValue() && !this.isFinishing()) {
            // A dialog already registered under the tag that showPremiumDialog uses counts as
            // shown, so no second copy is added.
            if (this.A().B("PremiumPurchaseDialogFragment") != null) {
                this.dialogShown.setValue(true);
                return;
            }

            BillingViewModelWrapper wrapper = this.billingViewModelWrapper;
            if (wrapper == null) {
                e53.H("billingViewModelWrapper");
                throw null;
            }

            String price = (String) wrapper.viewState.price.d();
            // A null price is treated as empty, so "no price yet" and "empty price" both fall
            // through to the failure check.
            if (price == null) {
                price = "";
            }

            // For example, a price of "" with fetchFailed true gives the toast and finish, while
            // "" with fetchFailed false or unset returns without any change.
            if (price.length() > 0) {
                this.dialogShown.setValue(true);
                PurchaseSource source = (PurchaseSource) this.sourceLazy.getValue();
                this.showPremiumDialog(source);
                return;
            }

            wrapper = this.billingViewModelWrapper;
            if (wrapper == null) {
                e53.H("billingViewModelWrapper");
                throw null;
            }

            if (e53.l(wrapper.viewState.fetchFailed.d(), true) && !this.isFinishing()) {
                this.showToast(R.string.premium_info_fetch_error);
                this.finish();
                return;
            }
        }
    }

    static {
        DEFAULT_STATE = 0;
    }
}
