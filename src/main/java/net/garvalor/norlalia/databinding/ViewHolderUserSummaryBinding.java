/*
 * Declares typed references to the views of the user summary row layout and the static ways to
 * obtain a binding for it. A subclass passes each view into the protected constructor, and callers
 * then reach the views through the public final fields. The view model lives in a bindable
 * protected field; getViewModel reads it, and only the subclass's setViewModel writes it. The
 * inflate overloads inflate view_holder_user_summary and bind it, while bind wraps a view that is
 * already inflated. The overloads without a component argument delegate using DataBindingUtil's
 * default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderUserSummaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView followTextView;
    @NonNull
    public final android.view.View followTextViewPlaceHolderView;
    @NonNull
    public final net.garvalor.norlalia.component.InfoView infoView;
    @NonNull
    public final net.garvalor.norlalia.component.DotImageView profileImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userContainer;
    @NonNull
    public final net.garvalor.norlalia.component.UserNameView userNameTextView;
    @NonNull
    public final net.garvalor.norlalia.ui.work.WorkThumbnailView workThumbnailView1;
    @NonNull
    public final net.garvalor.norlalia.ui.work.WorkThumbnailView workThumbnailView2;
    @NonNull
    public final net.garvalor.norlalia.ui.work.WorkThumbnailView workThumbnailView3;
    /**
     * Marked bindable, so a change to this property can be announced to listeners; the
     * implementation notifies it after storing a new model.
     */
    @Bindable
    protected net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel mViewModel;

    protected ViewHolderUserSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView followTextView
        , android.view.View followTextViewPlaceHolderView
        , net.garvalor.norlalia.component.InfoView infoView
        , net.garvalor.norlalia.component.DotImageView profileImageView
        , androidx.constraintlayout.widget.ConstraintLayout userContainer
        , net.garvalor.norlalia.component.UserNameView userNameTextView
        , net.garvalor.norlalia.ui.work.WorkThumbnailView workThumbnailView1
        , net.garvalor.norlalia.ui.work.WorkThumbnailView workThumbnailView2
        , net.garvalor.norlalia.ui.work.WorkThumbnailView workThumbnailView3
    ) {
        // _localFieldCount sizes the table of observable slots; ViewHolderUserSummaryBindingImpl
        // passes 8, one per LiveData it follows.
        super(_bindingComponent, _root, _localFieldCount);
        this.followTextView = followTextView;
        this.followTextViewPlaceHolderView = followTextViewPlaceHolderView;
        this.infoView = infoView;
        this.profileImageView = profileImageView;
        this.userContainer = userContainer;
        this.userNameTextView = userNameTextView;
        this.workThumbnailView1 = workThumbnailView1;
        this.workThumbnailView2 = workThumbnailView2;
        this.workThumbnailView3 = workThumbnailView3;
    }
    /**
     * An implementation must store the model and schedule a rebind; the views change on the next
     * executeBindings pass, not during this call.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel viewModel);
    @Nullable
    public net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewHolderUserSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewHolderUserSummaryBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_user_summary, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderUserSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so the layout is inflated unattached and without parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHolderUserSummaryBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_user_summary, null, false, component);
    }
    @NonNull
    public static ViewHolderUserSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserSummaryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a view_holder_user_summary layout.
        return (ViewHolderUserSummaryBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_user_summary);
    }
}
