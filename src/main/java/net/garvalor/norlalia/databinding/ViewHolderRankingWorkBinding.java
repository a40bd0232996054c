/*
 * Holds the five views of the ranking-work row layout and the view model bound to them. Callers
 * get an instance from one of the static inflate or bind methods, which build it from the
 * view_holder_ranking_work layout through ViewDataBinding. They then call setViewModel, which the
 * concrete subclass implements to store the model and schedule a rebind of these views.
 * getViewModel returns whatever model was last stored, or null before the first call.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.DotSquareImageView;
import net.garvalor.norlalia.component.HeartView;
import net.garvalor.norlalia.view.MisakiTextView;
import net.garvalor.norlalia.ui.work.ranking.RankingWorkViewModel;

public abstract class ViewHolderRankingWorkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HeartView heartImageView;

  @NonNull
  public final DotSquareImageView imageView;

  @NonNull
  public final DotImageView rankImageView;

  @NonNull
  public final MisakiTextView rankTextView;

  @Bindable
  protected RankingWorkViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 3, for imageUrl, likedWithAnimation and likeButtonEnabled.
   */
  protected ViewHolderRankingWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, HeartView heartImageView, DotSquareImageView imageView,
      DotImageView rankImageView, MisakiTextView rankTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.heartImageView = heartImageView;
    this.imageView = imageView;
    this.rankImageView = rankImageView;
    this.rankTextView = rankTextView;
  }

  public abstract void setViewModel(@Nullable RankingWorkViewModel viewModel);

  @Nullable
  public RankingWorkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters and the returned root view stays detached.
   */
  @NonNull
  public static ViewHolderRankingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRankingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderRankingWorkBinding>inflateInternal(inflater, R.layout.view_holder_ranking_work, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root attributes have no parent to size against, so rows built
   * here may lay out differently from those inflated with a RecyclerView parent.
   */
  @NonNull
  public static ViewHolderRankingWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRankingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderRankingWorkBinding>inflateInternal(inflater, R.layout.view_holder_ranking_work, null, false, component);
  }

  /**
   * Expects a view already inflated from view_holder_ranking_work; the result is cast to this
   * type.
   */
  public static ViewHolderRankingWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRankingWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderRankingWorkBinding)bind(component, view, R.layout.view_holder_ranking_work);
  }
}
