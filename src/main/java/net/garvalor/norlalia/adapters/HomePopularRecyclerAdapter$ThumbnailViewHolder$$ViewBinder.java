/*
 * Fills a ThumbnailViewHolder's five view fields from a row view and clears them in unbind. bind
 * finds each required view by id in source. The container is stored as a plain View, while the
 * image, profile image and two text views are cast by the finder to their field types.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.DotImageView;

public class HomePopularRecyclerAdapter$ThumbnailViewHolder$$ViewBinder<T extends HomePopularRecyclerAdapter.ThumbnailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are set one lookup at a time, so if a later id is missing and the finder fails, the
   * fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.thumbnail_view_container, "field 'thumbnailViewContainer'");
    target.thumbnailViewContainer = view;
    view = finder.findRequiredView(source, R.id.dot_image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.dot_image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.profile_image_view, "field 'profileImageView'");
    target.profileImageView = finder.castView(view, R.id.profile_image_view, "field 'profileImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.screen_name_text_view, "field 'screenNameTextView'");
    target.screenNameTextView = finder.castView(view, R.id.screen_name_text_view, "field 'screenNameTextView'");
  }

  @Override public void unbind(T target) {
    target.thumbnailViewContainer = null;
    target.imageView = null;
    target.profileImageView = null;
    target.nameTextView = null;
    target.screenNameTextView = null;
  }
}
