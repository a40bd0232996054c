/*
 * Connects a HomeHeaderViewHolder's load-more label and carousel RecyclerView to views by id, and
 * routes clicks on the label to its onLoadMoreClick. unbind clears both fields.
 */
package net.garvalor.norlalia.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class HomeHeaderSolidItem$HomeHeaderViewHolder$$ViewBinder<T extends HomeHeaderSolidItem.HomeHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails when the id is missing, and its message names both the field and the click
    // method that depend on it.
    view = finder.findRequiredView(source, R.id.load_more_text_view, "field 'loadMoreTextView' and method 'onLoadMoreClick'");
    target.loadMoreTextView = finder.castView(view, R.id.load_more_text_view, "field 'loadMoreTextView'");
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // does not post two gallery events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoadMoreClick();
      }
    });
    // Lookup fails with the field name in its message when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.loadMoreTextView = null;
    target.recyclerView = null;
  }
}
