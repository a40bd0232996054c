/*
 * Declares the button, recycler view and view-model variable of activity_blocked_users.
 * InfoBinding passes the views in and implements setViewModel, which writes the protected field
 * that getViewModel returns.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import blockedusers.BlockedUsersViewModel;

/**
 * The views and the variable of activity_blocked_users that its activity uses.
 */
public abstract class ViewModelBindingBase extends ViewDataBinding {
    public final View button;
    public final RecyclerView recyclerView;

    @Bindable
    protected BlockedUsersViewModel mViewModel;

    protected ViewModelBindingBase(Object _bindingComponent, View _root, View button, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable BlockedUsersViewModel viewModel);

    @Nullable
    public BlockedUsersViewModel getViewModel() {
        return mViewModel;
    }
}
