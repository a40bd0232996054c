/*
 * Abstract search-screen binding that exposes the ads footer, the result list and the toolbar. Its
 * static methods create the concrete binding through the default DataBindingComponent, either by
 * inflating activity_search or by binding a view already inflated from it.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

/**
 * Binding for the search screen. It exposes the views of the activity_search layout and has no
 * layout variables.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterAdsView adsView, RecyclerView recyclerView, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_search and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller adds the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // The layout id lets data binding pick the concrete class for this layout.
    return (ActivitySearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
