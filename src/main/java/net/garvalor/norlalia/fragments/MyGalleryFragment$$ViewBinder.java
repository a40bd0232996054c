/*
 * Binds the gallery fragment's list view and loading indicator from a layout root by id, casting
 * the list to its field type. On unbind it nulls both, so the fragment no longer holds the
 * destroyed views.
 */
package net.garvalor.norlalia.fragments;

import android.view.View;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class MyGalleryFragment$$ViewBinder<T extends net.garvalor.norlalia.fragments.MyGalleryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_gallery_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.my_gallery_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mLoadingView = null;
  }
}
