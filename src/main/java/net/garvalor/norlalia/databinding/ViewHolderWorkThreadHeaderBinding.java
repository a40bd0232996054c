/*
 * Declares the thread header row's public view fields and view-model slot, along with the static
 * inflate and bind entry points that return its concrete binding. Overloads without a component
 * pass DataBindingUtil's default component on to the ones that take one. Those inflate
 * R.layout.view_holder_work_thread_header through ViewDataBinding.inflateInternal, and bind does
 * the same for a view already inflated from that layout. getViewModel returns whatever a subclass
 * last stored in mViewModel through its setViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel;

/**
 * The view fields are final and set once in the constructor, so a binding keeps the same views for
 * its whole lifetime.
 */
public abstract class ViewHolderWorkThreadHeaderBinding extends ViewDataBinding {
                        @NonNull
                        public final TextView canNotPostThreadTextView;
                        @NonNull
                        public final ConstraintLayout container;
                        @NonNull
                        public final TextView postThreadTextView;
                        @NonNull
                        public final DotImageView profileImageView;
                @Bindable
                protected WorkThreadHeaderViewModel mViewModel;
    protected ViewHolderWorkThreadHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,         TextView canNotPostThreadTextView
    ,         ConstraintLayout container
    ,         TextView postThreadTextView
    ,         DotImageView profileImageView
    ) {
        // _localFieldCount is the number of observer slots the subclass watches, five in the
        // header implementation.
        super(_bindingComponent, _root, _localFieldCount);
                this.canNotPostThreadTextView = canNotPostThreadTextView;
                this.container = container;
                this.postThreadTextView = postThreadTextView;
                this.profileImageView = profileImageView;
    }
        public abstract void setViewModel(@Nullable WorkThreadHeaderViewModel viewModel);
            @Nullable
        public WorkThreadHeaderViewModel getViewModel() {
            return mViewModel;
        }
    /**
     * With attachToRoot false, root only supplies layout parameters and the returned binding's
     * root is not added to it.
     */
    @NonNull
    public static ViewHolderWorkThreadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkThreadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHolderWorkThreadHeaderBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_work_thread_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderWorkThreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkThreadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHolderWorkThreadHeaderBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_work_thread_header, null, false, component);
    }
    @NonNull
    public static ViewHolderWorkThreadHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkThreadHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderWorkThreadHeaderBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_work_thread_header);
    }
}
