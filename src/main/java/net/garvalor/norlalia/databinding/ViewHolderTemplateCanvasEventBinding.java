/*
 * Typed binding for the template canvas event row: it holds the banner image, banner title, period
 * text, start-draw button and container views, plus the TemplateCanvasEventViewModel whose values
 * the concrete subclass writes into them. The constructor only stores views it is given. Instances
 * come from the inflate overloads, which inflate R.layout.view_holder_template_canvas_event, or
 * from bind on an already inflated view. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that does.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.draw.mycanvas.TemplateCanvasEventViewModel;

public abstract class ViewHolderTemplateCanvasEventBinding extends ViewDataBinding {
  @NonNull
  public final DotImageView bannerImageView;

  @NonNull
  public final TextView bannerTitleTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final Button startDrawButton;

  @Bindable
  protected TemplateCanvasEventViewModel mViewModel;

  /**
   * The subclass passes the mapped views positionally, so banner image, title, container, period
   * and button must line up with these parameters in this order.
   */
  protected ViewHolderTemplateCanvasEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotImageView bannerImageView, TextView bannerTitleTextView,
      ConstraintLayout container, TextView periodTextView, Button startDrawButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.bannerTitleTextView = bannerTitleTextView;
    this.container = container;
    this.periodTextView = periodTextView;
    this.startDrawButton = startDrawButton;
  }

  public abstract void setViewModel(@Nullable TemplateCanvasEventViewModel viewModel);

  @Nullable
  public TemplateCanvasEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderTemplateCanvasEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderTemplateCanvasEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderTemplateCanvasEventBinding>inflateInternal(inflater, R.layout.view_holder_template_canvas_event, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderTemplateCanvasEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderTemplateCanvasEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<ViewHolderTemplateCanvasEventBinding>inflateInternal(inflater, R.layout.view_holder_template_canvas_event, null, false, component);
  }

  public static ViewHolderTemplateCanvasEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderTemplateCanvasEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderTemplateCanvasEventBinding)bind(component, view, R.layout.view_holder_template_canvas_event);
  }
}
