/*
 * Declares the work detail binding, which holds fifteen view references plus a protected
 * WorkDetailViewHolderViewModel slot. Static factories inflate the work detail layout or attach to
 * an existing view. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to deprecated overloads that call ViewDataBinding with the layout id.
 * Subclasses supply setViewModel, and getViewModel returns whatever is currently in mViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.LikeView;
import net.garvalor.norlalia.component.WorkPaletteView;
import net.garvalor.norlalia.ui.work.detail.WorkDetailViewHolderViewModel;

public abstract class ViewHolderWorkDetailBinding extends ViewDataBinding {
    /**
     * All fifteen view fields are final and non-null by annotation, and each is set exactly once
     * in the constructor.
     */
    @NonNull
    public final TextView captionTextView;
    @NonNull
    public final ConstraintLayout colorPaletteContainer;
    @NonNull
    public final ImageView eventBadgeImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout infoContainerView;
    @NonNull
    public final LinearLayout likeCountContainer;
    @NonNull
    public final TextView likeCountTextView;
    @NonNull
    public final LikeView likeImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ConstraintLayout userEventContainer;
    @NonNull
    public final TextView userEventTextView;
    @NonNull
    public final WorkPaletteView workPaletteView;
    @NonNull
    public final TextView workSizeTextView;
    @NonNull
    public final TextView workUpdatedAtTextView;
    @NonNull
    public final TextView workUploadInfoTextView;
    /**
     * Starts null and stays null until a subclass assigns it.
     */
    @Bindable
    protected WorkDetailViewHolderViewModel mViewModel;

    /**
     * The view parameters come in alphabetical order by field name and are stored in that same
     * order. A caller passing views positionally must match it exactly, since several parameters
     * share a type and a swap would not fail to compile.
     */
    protected ViewHolderWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView captionTextView, ConstraintLayout colorPaletteContainer, ImageView eventBadgeImageView, ImageView imageView, LinearLayout infoContainerView, LinearLayout likeCountContainer, TextView likeCountTextView, LikeView likeImageView, TextView titleTextView, ConstraintLayout userEventContainer, TextView userEventTextView, WorkPaletteView workPaletteView, TextView workSizeTextView, TextView workUpdatedAtTextView, TextView workUploadInfoTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionTextView = captionTextView;
        this.colorPaletteContainer = colorPaletteContainer;
        this.eventBadgeImageView = eventBadgeImageView;
        this.imageView = imageView;
        this.infoContainerView = infoContainerView;
        this.likeCountContainer = likeCountContainer;
        this.likeCountTextView = likeCountTextView;
        this.likeImageView = likeImageView;
        this.titleTextView = titleTextView;
        this.userEventContainer = userEventContainer;
        this.userEventTextView = userEventTextView;
        this.workPaletteView = workPaletteView;
        this.workSizeTextView = workSizeTextView;
        this.workUpdatedAtTextView = workUpdatedAtTextView;
        this.workUploadInfoTextView = workUploadInfoTextView;
    }

    public abstract void setViewModel(@Nullable WorkDetailViewHolderViewModel viewModel);

    /**
     * Returns the stored model without any binding work, so it may be null.
     */
    @Nullable
    public WorkDetailViewHolderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHolderWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the new view is
        // not added to it.
        return ViewDataBinding.<ViewHolderWorkDetailBinding>inflateInternal(inflater, R.layout.view_holder_work_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root takes no layout parameters
        // from a parent.
        return ViewDataBinding.<ViewHolderWorkDetailBinding>inflateInternal(inflater, R.layout.view_holder_work_detail, null, false, component);
    }
    @NonNull
    public static ViewHolderWorkDetailBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the work detail layout.
        return (ViewHolderWorkDetailBinding)bind(component, view, R.layout.view_holder_work_detail);
    }
}
