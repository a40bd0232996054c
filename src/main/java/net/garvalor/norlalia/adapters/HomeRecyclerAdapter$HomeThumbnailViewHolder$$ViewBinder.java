/*
 * Fills the thumbnail holder's four view fields from its item layout. Each id is looked up as a
 * required view and, except for the container, cast to the field's type. unbind sets all four back
 * to null.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.DotImageView;

public class HomeRecyclerAdapter$HomeThumbnailViewHolder$$ViewBinder<T extends HomeRecyclerAdapter.HomeThumbnailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.thumbnail_view_container, "field 'thumbnailViewContainer'");
    // The container is typed as a plain View, so it is stored without a cast; the adapter attaches
    // its tap listener here.
    target.thumbnailViewContainer = view;
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = (DotImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, R.id.name_text_view, "field 'nameTextView'");
    view = (View) finder.findRequiredView(source, R.id.screen_name_text_view, "field 'screenNameTextView'");
    target.screenNameTextView = (TextView) finder.castView(view, R.id.screen_name_text_view, "field 'screenNameTextView'");
  }

  @Override
  public void unbind(T target) {
    target.thumbnailViewContainer = null;
    target.imageView = null;
    target.nameTextView = null;
    target.screenNameTextView = null;
  }
}
