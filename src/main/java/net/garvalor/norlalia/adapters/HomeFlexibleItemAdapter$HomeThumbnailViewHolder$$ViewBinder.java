/*
 * Connects a HomeThumbnailViewHolder's four fields to views by id. bind looks up each view as
 * required, casts the typed ones and stores them on the target. unbind clears all four so the
 * holder no longer keeps the views.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.DotImageView;

public class HomeFlexibleItemAdapter$HomeThumbnailViewHolder$$ViewBinder<T extends HomeFlexibleItemAdapter.HomeThumbnailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted string names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.thumbnail_view_container, "field 'thumbnailViewContainer'");
    target.thumbnailViewContainer = view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.screen_name_text_view, "field 'screenNameTextView'");
    target.screenNameTextView = finder.castView(view, R.id.screen_name_text_view, "field 'screenNameTextView'");
  }

  @Override public void unbind(T target) {
    // Must mirror bind field for field; any field left out here keeps its view referenced after
    // unbind.
    target.thumbnailViewContainer = null;
    target.imageView = null;
    target.nameTextView = null;
    target.screenNameTextView = null;
  }
}
