/*
 * Wires the popular-header holder's single field: bind looks up the recycler_view child of the
 * source as a required view and casts it to RecyclerView. A missing or mistyped view fails during
 * bind, and the error names the quoted field.
 */
package net.garvalor.norlalia.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class HomeRecyclerAdapter$HomeHeaderPopularViewHolder$$ViewBinder<T extends HomeRecyclerAdapter.HomeHeaderPopularViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field means the holder no longer refers to its view once it is unbound.
    target.mRecyclerView = null;
  }
}
