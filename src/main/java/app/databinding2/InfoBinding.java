/*
 * Binds activity_blocked_users, which has no expressions. The constructor maps the button and
 * recycler view by id into the base class, tags the root with this binding and marks it dirty.
 * setViewModel and invalidateAll set mDirtyFlags and request a rebind. executeBindings only clears
 * the flags, and hasPendingBindings reports whether they are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of activity_blocked_users: button, recyclerView by id.
 */
public final class InfoBinding extends ViewModelBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll runs. The value 1 stands for the view model.
     */
    public long mDirtyFlags = -1;

    public InfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 holds the view not listed in sViewsWithIds, and slots 1 and 2 take
        // the ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.view.View) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(blockedusers.BlockedUsersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false. A viewModel value of the wrong type throws
        // ClassCastException in the cast.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((blockedusers.BlockedUsersViewModel) variable);
            return true;
        }
        return false;
    }
}
