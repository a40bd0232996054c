/*
 * Fills a PalletHolder's six view fields from a row view and clears them again. bind looks up each
 * required view by its R.id in source through the finder and casts it to the field's declared
 * type, and unbind sets the same six fields back to null so the holder stops referencing the row's
 * views.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.DotSquareImageView;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class DownloadPalletAdapter$PalletHolder$$ViewBinder<T extends DownloadPalletAdapter.PalletHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call is paired with castView for the same id. The quoted text names the
   * holder field in the finder's error when the view is missing or of the wrong type, so renaming
   * a field means changing both the assignment and this label.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.created_on, "field 'createdOn'");
    target.createdOn = finder.castView(view, R.id.created_on, "field 'createdOn'");
    view = finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
    target.colorPallet = finder.castView(view, R.id.color_pallet, "field 'colorPallet'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.author = null;
    target.description = null;
    target.createdOn = null;
    target.colorPallet = null;
  }
}
