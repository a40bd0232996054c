/*
 * Fills a HeaderViewHolder's title field with the header_title TextView found in source, cast by
 * the finder, and unbind resets it to null so the holder no longer references that view.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class DrawerAdapter$HeaderViewHolder$$ViewBinder<T extends DrawerAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'title'");
    target.title = finder.castView(view, R.id.header_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
