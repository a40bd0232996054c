/*
 * Fills a NavViewHolder's title with the menu_title TextView found in the row view; unbind later
 * clears that field and the stored holder.
 */
package net.garvalor.norlalia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.garvalor.norlalia.R;

public class DrawerAdapter$NavViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.NavViewHolder target;

  @UiThread
  public DrawerAdapter$NavViewHolder_ViewBinding(DrawerAdapter.NavViewHolder target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerAdapter.NavViewHolder target = this.target;
    // A second unbind throws, because the first one nulled the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
