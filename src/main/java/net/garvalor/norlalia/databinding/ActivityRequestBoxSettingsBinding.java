/*
 * Holds typed references to the request-box settings screen's views, among them a SwitchCompat
 * with its background View, title and description TextViews and a save button, plus the
 * RequestBoxSettingsViewModel they are bound to. Static factories inflate or bind the
 * activity_request_box_settings layout through ViewDataBinding, with either a caller-given
 * component or DataBindingUtil's default one. setViewModel is abstract, so the concrete subclass
 * those factories return stores the model and drives the views.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.user.requestbox.settings.RequestBoxSettingsViewModel;

public abstract class ActivityRequestBoxSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final View isOpenedRequestBoxBackgroundView;

    @NonNull
    public final SwitchCompat isOpenedRequestBoxSwitch;

    @NonNull
    public final TextView requestBoxTextDescriptionTextView;

    @NonNull
    public final TextView requestBoxTextTitleTextView;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until the subclass's setViewModel stores a model; getViewModel returns it without
     * checks.
     */
    @Bindable
    protected RequestBoxSettingsViewModel mViewModel;

    /**
     * The eight view references are fixed at construction; the local field count passes straight
     * to ViewDataBinding.
     */
    protected ActivityRequestBoxSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, EditText editText, View isOpenedRequestBoxBackgroundView, SwitchCompat isOpenedRequestBoxSwitch, TextView requestBoxTextDescriptionTextView, TextView requestBoxTextTitleTextView, TextView saveButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.editText = editText;
        this.isOpenedRequestBoxBackgroundView = isOpenedRequestBoxBackgroundView;
        this.isOpenedRequestBoxSwitch = isOpenedRequestBoxSwitch;
        this.requestBoxTextDescriptionTextView = requestBoxTextDescriptionTextView;
        this.requestBoxTextTitleTextView = requestBoxTextTitleTextView;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable RequestBoxSettingsViewModel viewModel);

    @Nullable
    public RequestBoxSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Both non-deprecated inflate forms fill in DataBindingUtil's default component and defer to
     * their deprecated counterparts, which name activity_request_box_settings as the layout.
     */
    @NonNull
    public static ActivityRequestBoxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestBoxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_box_settings, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller attaches the returned root view
     * itself.
     */
    @NonNull
    public static ActivityRequestBoxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestBoxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_box_settings, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_request_box_settings, using the default
     * component; the two-argument form casts the result to this type.
     */
    public static ActivityRequestBoxSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRequestBoxSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRequestBoxSettingsBinding) bind(component, view, R.layout.activity_request_box_settings);
    }
}
