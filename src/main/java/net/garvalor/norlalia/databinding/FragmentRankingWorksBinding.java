/*
 * Abstract binding for the ranking list screen. It exposes the RecyclerView directly and holds a
 * bindable view model whose setter the concrete class implements. Its static methods create a
 * binding through the default DataBindingComponent, either by inflating fragment_ranking_works or
 * by binding a view already inflated from it.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.work.ranking.RankingWorksViewModel;

/**
 * Binding for fragment_ranking_works: the ranking list and a bindable viewModel whose infoViewType
 * drives the info view.
 */
public abstract class FragmentRankingWorksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Marked bindable so that a change of view model is announced to property listeners. It stays
   * null until setViewModel runs.
   */
  @Bindable
  protected RankingWorksViewModel mViewModel;

  protected FragmentRankingWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // _localFieldCount is how many observables the concrete class watches, and the Impl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RankingWorksViewModel viewModel);

  @Nullable
  public RankingWorksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRankingWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRankingWorksBinding>inflateInternal(inflater, R.layout.fragment_ranking_works, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankingWorksBinding bind(@NonNull View view) {
    return (FragmentRankingWorksBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ranking_works);
  }
}
