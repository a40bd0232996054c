/*
 * Wires CanvasActivity's drawer info views to its fields and its click handler. bind looks up each
 * id in the source and stores the cast view in the matching package-visible field. For the header
 * and the five text views it also attaches a listener that calls drawerHeaderClicked, so a tap
 * anywhere on the info header closes the drawer. unbind clears the seven fields again. Every
 * lookup is required, so bind needs the layout to be set already.
 */
package net.garvalor.norlalia.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class CanvasActivity$$ViewBinder<T extends CanvasActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if the id is absent from the source, and the quoted
   * description names the field or method that needed it in that error. castView then casts the
   * view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_canvas_container, "field 'mInfoCanvasContainer'");
    target.mInfoCanvasContainer = finder.castView(view, R.id.info_canvas_container, "field 'mInfoCanvasContainer'");
    view = finder.findRequiredView(source, R.id.info_title_txt, "field 'mInfoTitleTxt' and method 'drawerHeaderClicked'");
    target.mInfoTitleTxt = finder.castView(view, R.id.info_title_txt, "field 'mInfoTitleTxt'");
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a quick double tap reaches drawerHeaderClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.info_canvas_size_txt, "field 'mInfoCanvasSizeTxt' and method 'drawerHeaderClicked'");
    target.mInfoCanvasSizeTxt = finder.castView(view, R.id.info_canvas_size_txt, "field 'mInfoCanvasSizeTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.info_created_at_txt, "field 'mInfoCreatedAtTxt' and method 'drawerHeaderClicked'");
    target.mInfoCreatedAtTxt = finder.castView(view, R.id.info_created_at_txt, "field 'mInfoCreatedAtTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.info_updated_at_txt, "field 'mInfoUpdatedAtTxt' and method 'drawerHeaderClicked'");
    target.mInfoUpdatedAtTxt = finder.castView(view, R.id.info_updated_at_txt, "field 'mInfoUpdatedAtTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.info_dot_count_txt, "field 'mInfoDotCountTxt' and method 'drawerHeaderClicked'");
    target.mInfoDotCountTxt = finder.castView(view, R.id.info_dot_count_txt, "field 'mInfoDotCountTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'mThumbnail'");
    target.mThumbnail = finder.castView(view, R.id.thumbnail, "field 'mThumbnail'");
    // The header is looked up only for its listener and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.drawer_header, "method 'drawerHeaderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the views keep their click listeners, which still hold target.
   */
  @Override public void unbind(T target) {
    target.mInfoCanvasContainer = null;
    target.mInfoTitleTxt = null;
    target.mInfoCanvasSizeTxt = null;
    target.mInfoCreatedAtTxt = null;
    target.mInfoUpdatedAtTxt = null;
    target.mInfoDotCountTxt = null;
    target.mThumbnail = null;
  }
}
