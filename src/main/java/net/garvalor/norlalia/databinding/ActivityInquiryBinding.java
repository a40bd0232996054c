/*
 * Declares the inquiry layout's view references and its FeedbackViewModel slot. The views include
 * the feedback text field and the feedback button. Static factories inflate or bind
 * R.layout.activity_inquiry, and the overloads without a component argument pass DataBindingUtil's
 * default component to the ones that take it.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.feedback.FeedbackViewModel;

public abstract class ActivityInquiryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final Button feedbackButton;
    @NonNull
    public final EditText feedbackEditText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the view model passed to setViewModel; it is null until set and is what getViewModel
     * returns.
     */
    @Bindable
    protected FeedbackViewModel mViewModel;
    /**
     * The concrete binding passes all four views in after locating them in the inflated layout.
     */
    protected ActivityInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImageView
        , Button feedbackButton
        , EditText feedbackEditText
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.feedbackButton = feedbackButton;
        this.feedbackEditText = feedbackEditText;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses root's layout parameters and attaches the inflated view only when attachToRoot is true.
     */
    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is never attached.
        return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, null, false, component);
    }
    @NonNull
    public static ActivityInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_inquiry for the returned binding to hold these views.
        return (ActivityInquiryBinding)bind(component, view, R.layout.activity_inquiry);
    }
}
