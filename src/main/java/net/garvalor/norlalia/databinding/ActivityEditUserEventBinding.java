/*
 * Declares the binding type for the edit-user-event layout: public final references to its views,
 * three included header-label layouts exposed as their own bindings, and a bindable
 * EditUserEventViewModel that subclasses store through setViewModel. The static inflate and bind
 * factories all route to ViewDataBinding with R.layout.activity_edit_user_event, using
 * DataBindingUtil's default component when none is given.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.event.editevent.EditUserEventViewModel;

/**
 * Subclasses receive the located views through the constructor and implement setViewModel; this
 * class only holds the references and factory methods.
 */
public abstract class ActivityEditUserEventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImageView;

    /**
     * Included layouts come as nested bindings, so their own views are reached through this field
     * rather than directly.
     */
    @NonNull
    public final ViewEditInfoHeaderLabelBinding descriptionHeaderLabel;

    @NonNull
    public final EditText eventDescriptionEditText;

    @NonNull
    public final EditText eventTagEditText;

    @NonNull
    public final EditText eventTitleEditText;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final TextView postButtonTextView;

    @NonNull
    public final FrameLayout postContainer;

    @NonNull
    public final ViewEditInfoHeaderLabelBinding tagHeaderLabel;

    @NonNull
    public final DotImageView templateImageView;

    @NonNull
    public final ViewEditInfoHeaderLabelBinding titleHeaderLabel;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected EditUserEventViewModel mViewModel;

    /**
     * _localFieldCount is how many LiveData or observable slots the subclass will register; the
     * view arguments are stored unchanged.
     */
    protected ActivityEditUserEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImageView, ViewEditInfoHeaderLabelBinding descriptionHeaderLabel,
        EditText eventDescriptionEditText, EditText eventTagEditText, EditText eventTitleEditText,
        InfoView infoView, TextView postButtonTextView, FrameLayout postContainer,
        ViewEditInfoHeaderLabelBinding tagHeaderLabel, DotImageView templateImageView,
        ViewEditInfoHeaderLabelBinding titleHeaderLabel, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.descriptionHeaderLabel = descriptionHeaderLabel;
        this.eventDescriptionEditText = eventDescriptionEditText;
        this.eventTagEditText = eventTagEditText;
        this.eventTitleEditText = eventTitleEditText;
        this.infoView = infoView;
        this.postButtonTextView = postButtonTextView;
        this.postContainer = postContainer;
        this.tagHeaderLabel = tagHeaderLabel;
        this.templateImageView = templateImageView;
        this.titleHeaderLabel = titleHeaderLabel;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EditUserEventViewModel viewModel);

    @Nullable
    public EditUserEventViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEditUserEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditUserEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditUserEventBinding>inflateInternal(inflater, R.layout.activity_edit_user_event, root, attachToRoot, component);
    }
    /**
     * Passes no parent and false for attaching, so the new view tree is left unattached.
     */
    @NonNull
    public static ActivityEditUserEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditUserEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditUserEventBinding>inflateInternal(inflater, R.layout.activity_edit_user_event, null, false, component);
    }
    /**
     * The view should be the root of an activity_edit_user_event layout; the result is cast to
     * this type.
     */
    public static ActivityEditUserEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditUserEventBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditUserEventBinding)bind(component, view, R.layout.activity_edit_user_event);
    }
}
