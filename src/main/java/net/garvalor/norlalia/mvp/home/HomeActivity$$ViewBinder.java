/*
 * Wires HomeActivity's five view fields and the app icon's click handlers to the inflated layout.
 * bind looks up each required view by id and casts it to the field's type, and the description
 * string names the field when a lookup fails. unbind clears the same five fields.
 */
package net.garvalor.norlalia.mvp.home;

import android.view.View;

import net.garvalor.norlalia.R;

public class HomeActivity$$ViewBinder<T extends net.garvalor.norlalia.mvp.home.HomeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recycler_view, "field 'homeRecyclerView'");
    target.homeRecyclerView = finder.castView(view, R.id.home_recycler_view, "field 'homeRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.canvas_setup_view, "field 'canvasSetupView'");
    target.canvasSetupView = finder.castView(view, R.id.canvas_setup_view, "field 'canvasSetupView'");
    // The app icon is not kept in a field. Only its listeners are attached, and both forward to
    // methods on the target.
    view = finder.findRequiredView(source, R.id.image_app_icon, "method 'onAppImageIconClick' and method 'onAppImageIconLongClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAppImageIconClick();
        }
      });
    view.setOnLongClickListener(
      new android.view.View.OnLongClickListener() {
        @Override public boolean onLongClick(
          android.view.View p0
        ) {
          // The target's return value decides whether the long press is consumed.
          return target.onAppImageIconLongClick();
        }
      });
  }

  /**
   * Only the five fields are nulled; the icon's listeners stay attached to the view.
   */
  @Override public void unbind(T target) {
    target.homeRecyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.floatingActionButton = null;
    target.canvasSetupView = null;
  }
}
