/*
 * Binds the home header's load-more text and carousel RecyclerView into a HomeHeaderViewHolder,
 * and routes taps on the load-more text to the holder's onLoadMoreClick. unbind drops both view
 * references.
 */
package net.garvalor.norlalia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class HomeHeaderSolidItem$HomeHeaderViewHolder$$ViewBinder<T extends HomeHeaderSolidItem.HomeHeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.load_more_text_view, "field 'loadMoreTextView' and method 'onLoadMoreClick'");
        target.loadMoreTextView = finder.castView(view, R.id.load_more_text_view, "field 'loadMoreTextView'");
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled, so a quick double tap posts the gallery event once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onLoadMoreClick(); }
        });
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.loadMoreTextView = null;
        target.recyclerView = null;
    }
}
