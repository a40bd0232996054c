/*
 * Binding for fragment_post_tutorial_item exposing four views: a ConstraintLayout container, a
 * DotImageView and two TextViews, one for tutorial text and one for a button label. Views come in
 * through the constructor and stay in final fields; inflate builds the layout and bind wraps an
 * existing view, with component-less overloads filling in DataBindingUtil's default before
 * delegating.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;

public abstract class FragmentPostTutorialItemBinding extends ViewDataBinding {
  public final TextView buttonTextView;

  public final ConstraintLayout container;

  public final DotImageView tutorialImageView;

  public final TextView tutorialTextView;

  /**
   * The parameter order is buttonTextView, container, tutorialImageView, tutorialTextView; a
   * subclass that passes views in another order gives the fields the wrong views.
   */
  protected FragmentPostTutorialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonTextView, ConstraintLayout container,
      DotImageView tutorialImageView, TextView tutorialTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTextView = buttonTextView;
    this.container = container;
    this.tutorialImageView = tutorialImageView;
    this.tutorialTextView = tutorialTextView;
  }

  public static FragmentPostTutorialItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTutorialItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the new view joins root immediately; otherwise root only informs
    // layout parameters.
    return ViewDataBinding.<FragmentPostTutorialItemBinding>inflateInternal(inflater, R.layout.fragment_post_tutorial_item, root, attachToRoot, component);
  }

  public static FragmentPostTutorialItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTutorialItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentPostTutorialItemBinding>inflateInternal(inflater, R.layout.fragment_post_tutorial_item, null, false, component);
  }

  public static FragmentPostTutorialItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTutorialItemBinding bind(View view, Object component) {
    // Needs a view inflated from fragment_post_tutorial_item; the result is cast to this type.
    return (FragmentPostTutorialItemBinding)bind(component, view, R.layout.fragment_post_tutorial_item);
  }
}
