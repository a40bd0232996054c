/*
 * Holds typed references to the 23 views of the activity_edit_profile layout: labels paired with
 * edit fields, profile and header images, a toolbar, a save control, an ads footer and an info
 * view. It also holds a bindable EditProfileViewModel. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_edit_profile. The two bind overloads
 * resolve a binding for an already inflated view. A concrete subclass must pass every view into
 * the constructor and implement setViewModel. getViewModel returns the last stored model or null.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * Each editable field comes with a TextView of the same prefix, e.g. accountEditTextView with
   * accountTextView; both are non-null final references.
   */
  @NonNull
  public final EditText accountEditTextView;

  @NonNull
  public final TextView accountTextView;

  /**
   * Custom footer view, kept like any other reference; this class does not drive its behaviour.
   */
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final ImageView backImageView;

  /**
   * A ConstraintLayout Barrier positions siblings by the edge of the views it references; it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText bioEditTextView;

  @NonNull
  public final TextView bioTextView;

  @NonNull
  public final EditText birthdayEditTextView;

  @NonNull
  public final TextView birthdayTextView;

  /**
   * A TextView rather than a Button; any click handling must be attached as a plain View listener.
   */
  @NonNull
  public final TextView deleteBirthdayTextView;

  @NonNull
  public final ConstraintLayout headerImageContainer;

  @NonNull
  public final DotImageView headerImageView;

  @NonNull
  public final AppCompatImageView headerSettingImageView;

  @NonNull
  public final TextView headerSettingTextView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final EditText nicknameEditTextView;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View profileBorderView;

  @NonNull
  public final Space profileBottomSpacer;

  @NonNull
  public final DotImageView profileImageView;

  /**
   * Also a TextView, so it gets no Button styling or behaviour from its type.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText websiteEditTextView;

  @NonNull
  public final TextView websiteTextView;

  /**
   * Protected so the concrete subclass can assign it in setViewModel; null until then.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Many parameters share a type (TextView, EditText, DotImageView), so swapping two of them in a
   * subclass call still compiles but wires the wrong view; the order must match the field list.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditTextView, TextView accountTextView, FooterAdsView adsView,
      ImageView backImageView, Barrier barrier, EditText bioEditTextView, TextView bioTextView,
      EditText birthdayEditTextView, TextView birthdayTextView, TextView deleteBirthdayTextView,
      ConstraintLayout headerImageContainer, DotImageView headerImageView,
      AppCompatImageView headerSettingImageView, TextView headerSettingTextView, InfoView infoView,
      EditText nicknameEditTextView, TextView nicknameTextView, View profileBorderView,
      Space profileBottomSpacer, DotImageView profileImageView, TextView saveButton,
      Toolbar toolbar, EditText websiteEditTextView, TextView websiteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditTextView = accountEditTextView;
    this.accountTextView = accountTextView;
    this.adsView = adsView;
    this.backImageView = backImageView;
    this.barrier = barrier;
    this.bioEditTextView = bioEditTextView;
    this.bioTextView = bioTextView;
    this.birthdayEditTextView = birthdayEditTextView;
    this.birthdayTextView = birthdayTextView;
    this.deleteBirthdayTextView = deleteBirthdayTextView;
    this.headerImageContainer = headerImageContainer;
    this.headerImageView = headerImageView;
    this.headerSettingImageView = headerSettingImageView;
    this.headerSettingTextView = headerSettingTextView;
    this.infoView = infoView;
    this.nicknameEditTextView = nicknameEditTextView;
    this.nicknameTextView = nicknameTextView;
    this.profileBorderView = profileBorderView;
    this.profileBottomSpacer = profileBottomSpacer;
    this.profileImageView = profileImageView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.websiteEditTextView = websiteEditTextView;
    this.websiteTextView = websiteTextView;
  }

  /**
   * Abstract so the concrete binding controls whether storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is only used for layout parameters, and the caller adds the
    // view later.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in the detached, parentless form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view has no layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view is expected to come from
    // R.layout.activity_edit_profile.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
