/*
 * Wires CanvasFragment's layout to its fields and click handlers. bind looks up each view by ID in
 * the source and casts it where a field receives it. It also attaches listeners that forward to
 * the fragment's *Clicked methods. unbind later nulls only the fields. ButterKnife.inject drives
 * bind and ButterKnife.reset drives unbind, so bind must run against an inflated layout that holds
 * every listed ID before any field is used.
 */
package net.garvalor.norlalia.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class CanvasFragment$$ViewBinder<T extends net.garvalor.norlalia.fragments.CanvasFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the ID is absent, so both
    // hand layouts must contain every ID listed here.
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingContainer'");
    // loadingContainer is typed View, so it is assigned without castView.
    target.loadingContainer = view;
    view = finder.findRequiredView(source, R.id.canvas_container, "field 'mCanvasContainer'");
    target.mCanvasContainer = finder.castView(view, R.id.canvas_container, "field 'mCanvasContainer'");
    view = finder.findRequiredView(source, R.id.colorPalette, "field 'mColorPalette'");
    target.mColorPalette = finder.castView(view, R.id.colorPalette, "field 'mColorPalette'");
    view = finder.findRequiredView(source, R.id.preview, "field 'mPreview'");
    target.mPreview = finder.castView(view, R.id.preview, "field 'mPreview'");
    // This view feeds both a field and a click handler; the other menu buttons below get only a
    // handler.
    view = finder.findRequiredView(source, R.id.menu_bar_move, "field 'mMenuBarMoveButton' and method 'moveClicked'");
    target.mMenuBarMoveButton = finder.castView(view, R.id.menu_bar_move, "field 'mMenuBarMoveButton'");
    // DebouncingOnClickListener ignores repeat clicks until the next frame, so a rapid double tap
    // runs moveClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.moveClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.zoomRate, "field 'mZoomRate'");
    target.mZoomRate = finder.castView(view, R.id.zoomRate, "field 'mZoomRate'");
    view = finder.findRequiredView(source, R.id.dotButton, "field 'mDotButton'");
    target.mDotButton = finder.castView(view, R.id.dotButton, "field 'mDotButton'");
    view = finder.findRequiredView(source, R.id.menu_bar_undo, "method 'undoClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.undoClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_bar_redo, "method 'redoClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.redoClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_bar_grid, "method 'gridClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.gridClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_bar_zoom, "method 'zoomClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.zoomClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_bar_bucket, "method 'bucketClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bucketClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.nav, "method 'onNavClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onNavClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are cleared; the click listeners set in bind stay on their views.
    target.loadingContainer = null;
    target.mCanvasContainer = null;
    target.mColorPalette = null;
    target.mPreview = null;
    target.mMenuBarMoveButton = null;
    target.mZoomRate = null;
    target.mDotButton = null;
  }
}
