/*
 * Connects the gallery header holder to its layout. bind stores the canvas container and the
 * load-more text view in the holder. It also sends taps on the load-more text and on the
 * new-canvas container to the holder's click methods. unbind clears only the two fields and leaves
 * both listeners in place.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class HomeRecyclerAdapter$HomeHeaderViewHolder$$ViewBinder<T extends HomeRecyclerAdapter.HomeHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.my_canvas_container, "field 'myCanvasContainer'");
    target.myCanvasContainer = (LinearLayout) finder.castView(view, R.id.my_canvas_container, "field 'myCanvasContainer'");
    // One lookup serves both the field and the listener, so the same view gets cast and wired.
    view = (View) finder.findRequiredView(source, R.id.text_load_more, "field 'loadMoreTextView' and method 'onLoadMoreClick'");
    target.loadMoreTextView = (TextView) finder.castView(view, R.id.text_load_more, "field 'loadMoreTextView'");
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadMoreClick();
      }
    });
    // This view gets a listener but no field, which is why unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.container_new, "method 'onNewContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNewContainerClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myCanvasContainer = null;
    target.loadMoreTextView = null;
  }
}
