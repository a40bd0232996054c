/*
 * Binds the fragment's two view fields by id from the inflated source and clears them again on
 * unbind.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class MyGalleryFragment$$ViewBinder<T extends MyGalleryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView requires the view to exist in the layout; castView then casts it to the
        // field's RecyclerView type.
        view = finder.findRequiredView(source, R.id.my_gallery_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.my_gallery_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
        target.mLoadingView = view;
    }

    /**
     * Nulling the fields drops the fragment's references to the destroyed views.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mLoadingView = null;
    }
}
