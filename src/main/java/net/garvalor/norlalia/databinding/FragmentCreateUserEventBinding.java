/*
 * Gives typed access to the views of the fragment_create_user_event layout and to the
 * CreateUserEventViewModel tied to them. The inflate methods build a new view hierarchy from that
 * layout, while bind wraps a view that already holds it. Both paths go through ViewDataBinding
 * with a binding component, which is DataBindingUtil's default component unless a caller passes
 * one. getViewModel only reads the protected mViewModel field, and filling that field is left to
 * whatever implements the abstract setViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.event.createevent.CreateUserEventViewModel;

public abstract class FragmentCreateUserEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeMainImageTextView;

  @NonNull
  public final TextView changeTemplateTextView;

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

  @Bindable
  protected CreateUserEventViewModel mViewModel;

  protected FragmentCreateUserEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeMainImageTextView, TextView changeTemplateTextView,
      ViewEditInfoHeaderLabelBinding descriptionHeaderLabel, EditText eventDescriptionEditText,
      EditText eventTagEditText, EditText eventTitleEditText, InfoView infoView,
      TextView postButtonTextView, FrameLayout postContainer,
      ViewEditInfoHeaderLabelBinding tagHeaderLabel, DotImageView templateImageView,
      ViewEditInfoHeaderLabelBinding titleHeaderLabel) {
    // The views arrive already resolved from _root, and this constructor only stores them in final
    // fields, so each field points at the same view for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeMainImageTextView = changeMainImageTextView;
    this.changeTemplateTextView = changeTemplateTextView;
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
  }

  public abstract void setViewModel(@Nullable CreateUserEventViewModel viewModel);

  @Nullable
  public CreateUserEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateUserEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateUserEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with a null root it stays
    // detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentCreateUserEventBinding>inflateInternal(inflater, R.layout.fragment_create_user_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateUserEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateUserEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the result is never attached, and the caller must add its root
    // view somewhere itself.
    return ViewDataBinding.<FragmentCreateUserEventBinding>inflateInternal(inflater, R.layout.fragment_create_user_event, null, false, component);
  }

  public static FragmentCreateUserEventBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout, so the same view references are reused
    // instead of re-inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateUserEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for the layout id to this type.
    return (FragmentCreateUserEventBinding)bind(component, view, R.layout.fragment_create_user_event);
  }
}
