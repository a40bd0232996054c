/*
 * Binds the activity_work_detail layout to eight typed views and a WorkDetailViewModel variable.
 * Callers inflate or bind through the static methods, then pass a view model to setViewModel,
 * which stores it in mViewModel and schedules a rebind; getViewModel reads that field back. As in
 * the other bindings, overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.component.UserNameView;
import net.garvalor.norlalia.ui.draw.canvas.button.PaletteButtonView;
import net.garvalor.norlalia.ui.work.detail.WorkDetailViewModel;

public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final PaletteButtonView paletteButtonView;

  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserNameView userNameTextView;

  @Bindable
  protected WorkDetailViewModel mViewModel;

  /**
   * Only stores the views; the view model is not part of construction and is set afterwards.
   */
  protected ActivityWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterAdsView adsView, AppBarLayout appBarLayout, ImageView backImageView,
      PaletteButtonView paletteButtonView, DotImageView profileImageView, RecyclerView recyclerView,
      Toolbar toolbar, UserNameView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.paletteButtonView = paletteButtonView;
    this.profileImageView = profileImageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.userNameTextView = userNameTextView;
  }

  /**
   * The concrete binding also flags the change and requests a rebind, so the bound views pick up
   * the new model.
   */
  public abstract void setViewModel(@Nullable WorkDetailViewModel viewModel);

  @Nullable
  public WorkDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters for the new tree.
    return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree is returned detached.
    return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, null, false, component);
  }

  public static ActivityWorkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_work_detail.
    return (ActivityWorkDetailBinding)bind(component, view, R.layout.activity_work_detail);
  }
}
