/*
 * Wires the eight views of one gallery list row into the fields of a MyGalleryViewHolder and
 * clears them again. bind looks up each view by its resource id in source through the ButterKnife
 * Finder and casts it wherever the field has a narrower type than View. unbind sets the same
 * fields back to null so the holder stops referencing the row's views.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class MyGalleryRecyclerAdapter$MyGalleryViewHolder$$ViewBinder<T extends MyGalleryRecyclerAdapter.MyGalleryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not found in source, so
    // a layout missing any of these ids cannot be bound. container and menuPopup are plain View
    // fields and need no cast.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.created_at, "field 'createdAt'");
    target.createdAt = finder.castView(view, R.id.created_at, "field 'createdAt'");
    view = finder.findRequiredView(source, R.id.updated_at, "field 'updatedAt'");
    target.updatedAt = finder.castView(view, R.id.updated_at, "field 'updatedAt'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.menu_popup, "field 'menuPopup'");
    target.menuPopup = view;
    view = finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
    target.colorPallet = finder.castView(view, R.id.color_pallet, "field 'colorPallet'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.title = null;
    target.size = null;
    target.createdAt = null;
    target.updatedAt = null;
    target.image = null;
    target.menuPopup = null;
    target.colorPallet = null;
  }
}
