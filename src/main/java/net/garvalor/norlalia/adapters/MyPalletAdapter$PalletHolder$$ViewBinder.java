/*
 * Binds the seven view fields of a palette list row. Each id under the source is looked up as a
 * required view and cast to its field's type. A missing or mistyped view fails during bind, and
 * the error names the quoted field. unbind sets every field back to null and does nothing else.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.DotSquareImageView;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class MyPalletAdapter$PalletHolder$$ViewBinder<T extends MyPalletAdapter.PalletHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (DotSquareImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = (TextView) finder.castView(view, R.id.author, "field 'author'");
    view = (View) finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.description, "field 'description'");
    view = (View) finder.findRequiredView(source, R.id.created_on, "field 'createdOn'");
    target.createdOn = (TextView) finder.castView(view, R.id.created_on, "field 'createdOn'");
    view = (View) finder.findRequiredView(source, R.id.image_official, "field 'officialImageView'");
    target.officialImageView = (ImageView) finder.castView(view, R.id.image_official, "field 'officialImageView'");
    view = (View) finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
    // The color strip is the view that getView fills through setColors.
    target.colorPallet = (SampleColorPalletView) finder.castView(view, R.id.color_pallet, "field 'colorPallet'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all seven fields leaves the holder without references to the row's views once it is
    // unbound.
    target.image = null;
    target.title = null;
    target.author = null;
    target.description = null;
    target.createdOn = null;
    target.officialImageView = null;
    target.colorPallet = null;
  }
}
