package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.garvalor.norlalia.R;

/**
 * Typed holder for the views of R.layout.view_like. Each field is set once in the constructor and
 * never reassigned, so it always points at the same view.
 */
public abstract class ViewLikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space lottieAnchorSpace;

  @NonNull
  public final LottieAnimationView lottieOffToOnAnimationView;

  @NonNull
  public final LottieAnimationView lottieOnToOffAnimationView;

  /**
   * _localFieldCount is the number of observable fields this binding watches. The subclass passes
   * 0.
   */
  protected ViewLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Space lottieAnchorSpace,
      LottieAnimationView lottieOffToOnAnimationView,
      LottieAnimationView lottieOnToOffAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lottieAnchorSpace = lottieAnchorSpace;
    this.lottieOffToOnAnimationView = lottieOffToOnAnimationView;
    this.lottieOnToOffAnimationView = lottieOnToOffAnimationView;
  }

  @NonNull
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent view, or null.
   * @param attachToRoot Whether the inflated view will be a child of the given root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewLikeBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view is not added to root, but root still supplies layout params
    // for the layout's top view.
    return (ViewLikeBinding)ViewDataBinding.<ViewLikeBinding>inflateInternal(inflater, R.layout.view_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the layout's top view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewLikeBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means layout_ attributes on the top view have nothing to resolve against, so
    // they are dropped.
    return (ViewLikeBinding)ViewDataBinding.<ViewLikeBinding>inflateInternal(inflater, R.layout.view_like, null, false, bindingComponent);
  }

  public static ViewLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param view The view for the component.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewLikeBinding for the inflated layout.
   */
  @Deprecated
  public static ViewLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is built for the view_like layout id, so view must be that layout's top view for
    // the cast to hold.
    return (ViewLikeBinding)bind(bindingComponent, view, R.layout.view_like);
  }
}
