/*
 * Binds each field of a gallery row holder to the view with the matching id under a row layout,
 * and unbind nulls all seven again. Each lookup is required: findRequiredView raises an error
 * naming the quoted field when the id is absent. castView converts the found view to the field's
 * declared type and reports that same field if the cast fails.
 */
package net.garvalor.norlalia.fragments;

import android.view.View;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class MyGalleryFragment$CanvasAdapter$ViewHolder$$ViewBinder<T extends net.garvalor.norlalia.fragments.MyGalleryFragment.CanvasAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // menuPopup is declared as a plain View, so no cast is needed and any view type under that id
    // is accepted.
    target.menuPopup = view;
    view = finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
    target.colorPallet = finder.castView(view, R.id.color_pallet, "field 'colorPallet'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.size = null;
    target.createdAt = null;
    target.updatedAt = null;
    target.image = null;
    target.menuPopup = null;
    target.colorPallet = null;
  }
}
