/*
 * Binds the activity_credit layout to a CreditActivity. Construction collects the layout's four
 * views, and executeBindings gives the view at slot 1 a click listener that forwards to the
 * activity's onClickOssLinkTextView. mDirtyFlags records what must be rebound: bit 0x1 when
 * setView changes the activity, and bit 0x2 when invalidateAll forces a full pass. executeBindings
 * reads and clears these flags under the lock, so callers change state through setView or
 * setVariable and let requestRebind schedule the pass. The static inflate and bind methods create
 * instances.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.CreditActivity;

public class ActivityCreditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots 2 and 3 in the array
        // that mapBindings returns; slots 0 and 1 are the root and the clickable text view.
        sViewsWithIds.put(R.id.logo_image_view, 2);
        sViewsWithIds.put(R.id.credit_version_text_view, 3);
    }
    // views
    @NonNull
    public final TextView creditVersionTextView;
    @NonNull
    public final ImageView logoImageView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private CreditActivity mView;
    // listeners
    private OnClickListenerImpl mViewOnClickOssLinkTextViewAndroidViewViewOnClickListener;
    /**
     * All bits are set at first, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.creditVersionTextView = (TextView) bindings[3];
        this.logoImageView = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues one full pass, so the views are bound even if setView is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted here; any other id leaves state alone and returns
        // false.
        if (3 == variableId) {
            setView((CreditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable CreditActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets flag 0x1 before scheduling, so the next executeBindings rebinds the listener; for
        // example, flags that are 0x2 after construction become 0x3.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public CreditActivity getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notice is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block means a setView that races this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl ossLinkClickListener = null;
        CreditActivity view = mView;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the listener stays null, and the click handler is removed
            // below.
            if (view != null) {
                // read mView::onClickOssLinkTextView
                if (mViewOnClickOssLinkTextViewAndroidViewViewOnClickListener == null) {
                    // Created lazily on the first non-null pass; later passes reuse this object
                    // and only swap the activity it points to.
                    mViewOnClickOssLinkTextViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                ossLinkClickListener = mViewOnClickOssLinkTextViewAndroidViewViewOnClickListener.setValue(view);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(ossLinkClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.garvalor.norlalia.activity.CreditActivity value;
        public OnClickListenerImpl setValue(net.garvalor.norlalia.activity.CreditActivity value) {
            this.value = value;
            // Returning null for a null activity means executeBindings installs no listener rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickOssLinkTextView(arg0); 
        }
    }
    @NonNull
    public static ActivityCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCreditBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, net.garvalor.norlalia.R.layout.activity_credit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the tag check in bind is what confirms the layout.
        return bind(inflater.inflate(net.garvalor.norlalia.R.layout.activity_credit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_credit carries this tag; any other view is rejected before
        // construction.
        if (!"layout/activity_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditBinding(bindingComponent, view);
    }
}
/* flag mapping
flag 0 (0x1L): view
flag 1 (0x2L): null
flag mapping end*/
