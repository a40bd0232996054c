/*
 * Binds the thumbnail's image view and title text view by resource id into the target's fields,
 * and clears both on unbind.
 */
package net.garvalor.norlalia.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class MyCanvasThumbnailView$$ViewBinder<T extends MyCanvasThumbnailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.canvas_imave_view, "field 'mCanvasImageView'");
    target.mCanvasImageView = finder.castView(view, R.id.canvas_imave_view, "field 'mCanvasImageView'");
    view = finder.findRequiredView(source, R.id.canvas_title_text_view, "field 'mCanvasTitleTextView'");
    target.mCanvasTitleTextView = finder.castView(view, R.id.canvas_title_text_view, "field 'mCanvasTitleTextView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references once unbound.
    target.mCanvasImageView = null;
    target.mCanvasTitleTextView = null;
  }
}
