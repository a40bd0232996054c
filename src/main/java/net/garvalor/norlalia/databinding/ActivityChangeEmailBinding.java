/*
 * Exposes typed references to the nine views of the activity_change_email layout, among them the
 * email input with its TextInputLayout, the change button, the current-email text and an InfoView,
 * together with the bindable ChangeEmailViewModel. The static inflate and bind factories all
 * resolve to that layout id, and the short overloads pass the default binding component. The
 * subclass implements setViewModel and keeps these views matched to the model's LiveData values,
 * including writing typed text back into the model.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.me.changeemail.ChangeEmailViewModel;

public abstract class ActivityChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button changeEmailButton;

  @NonNull
  public final TextInputEditText changeEmailEditText;

  @NonNull
  public final TextInputLayout changeEmailTextInputLayout;

  @NonNull
  public final TextView currentEmailHeader;

  @NonNull
  public final TextView currentEmailTextView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected ChangeEmailViewModel mViewModel;

  /**
   * The subclass passes the nine views in this order, cast from its bindings array, and passes a
   * _localFieldCount of 5, one for each LiveData it observes.
   */
  protected ActivityChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, Button changeEmailButton, TextInputEditText changeEmailEditText,
      TextInputLayout changeEmailTextInputLayout, TextView currentEmailHeader,
      TextView currentEmailTextView, InfoView infoView, TextView titleTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.changeEmailButton = changeEmailButton;
    this.changeEmailEditText = changeEmailEditText;
    this.changeEmailTextInputLayout = changeEmailTextInputLayout;
    this.currentEmailHeader = currentEmailHeader;
    this.currentEmailTextView = currentEmailTextView;
    this.infoView = infoView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because storing the model must also set the subclass's dirty flag and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ChangeEmailViewModel viewModel);

  @Nullable
  public ChangeEmailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_change_email with the default binding component; root and attachToRoot go to
   * the inflater unchanged.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal together with this layout's id.
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to attach the returned root.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, null, false, component);
  }

  /**
   * The view must have been inflated from activity_change_email, because bind is given that layout
   * id and its result is cast to this type.
   */
  public static ActivityChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeEmailBinding)bind(component, view, R.layout.activity_change_email);
  }
}
