/*
 * Wires the canvas screen's view fields and click handlers to views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, casts it to the
 * declared type and stores it into the matching field of CanvasActivity. Thirteen of those views
 * also get a debouncing click listener that forwards to a no-argument handler method on the
 * activity, and each of those views is kept in its own field here. unbind uses those fields to
 * remove the listeners, clears the activity's fields and may be called only once.
 */
package net.garvalor.norlalia.mvp.canvas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.ColorPaletteView;
import net.garvalor.norlalia.view.DotButton;
import net.garvalor.norlalia.view.NewCanvasSetupView;
import net.garvalor.norlalia.view.RectSelectingImageView;

public class CanvasActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CanvasActivity target;

  /**
   * Each of these thirteen fields holds a view that received a click listener, so that unbind can
   * detach it later; views bound only to an activity field are not kept here.
   */
  private View view2131296498;

  private View view2131296494;

  private View view2131296496;

  private View view2131296499;

  private View view2131296497;

  private View view2131296408;

  private View view2131296568;

  private View view2131296606;

  private View view2131296528;

  private View view2131296530;

  private View view2131296529;

  private View view2131296527;

  private View view2131296526;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found; the
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public CanvasActivity_ViewBinding(CanvasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one by one, so if a lookup throws partway through, the fields assigned
   * before it stay set while later ones are untouched.
   */
  @UiThread
  public CanvasActivity_ViewBinding(final CanvasActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Butter Knife's findRequiredView
    // throws when the id is absent under source; castView likewise fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.info_title_txt, "field 'mInfoTitleTxt' and method 'drawerHeaderClicked'");
    target.mInfoTitleTxt = Utils.castView(view, R.id.info_title_txt, "field 'mInfoTitleTxt'", TextView.class);
    view2131296498 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable has
    // run, so a rapid double tap reaches drawerHeaderClicked once; the clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    // The next four info text views repeat the same pattern: each becomes an activity field and
    // also opens the drawer header action on click.
    view = Utils.findRequiredView(source, R.id.info_canvas_size_txt, "field 'mInfoCanvasSizeTxt' and method 'drawerHeaderClicked'");
    target.mInfoCanvasSizeTxt = Utils.castView(view, R.id.info_canvas_size_txt, "field 'mInfoCanvasSizeTxt'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_created_at_txt, "field 'mInfoCreatedAtTxt' and method 'drawerHeaderClicked'");
    target.mInfoCreatedAtTxt = Utils.castView(view, R.id.info_created_at_txt, "field 'mInfoCreatedAtTxt'", TextView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_updated_at_txt, "field 'mInfoUpdatedAtTxt' and method 'drawerHeaderClicked'");
    target.mInfoUpdatedAtTxt = Utils.castView(view, R.id.info_updated_at_txt, "field 'mInfoUpdatedAtTxt'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_dot_count_txt, "field 'mInfoDotCountTxt' and method 'drawerHeaderClicked'");
    target.mInfoDotCountTxt = Utils.castView(view, R.id.info_dot_count_txt, "field 'mInfoDotCountTxt'", TextView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    // These seven views only fill activity fields and get no listener, so no view field is kept
    // for them and unbind just nulls the activity field.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnail'", ImageView.class);
    target.canvasSetupView = Utils.findRequiredViewAsType(source, R.id.canvas_setup_view, "field 'canvasSetupView'", NewCanvasSetupView.class);
    target.canvasContainer = Utils.findRequiredViewAsType(source, R.id.canvas_container, "field 'canvasContainer'", FrameLayout.class);
    target.paletteView = Utils.findRequiredViewAsType(source, R.id.color_palette_view, "field 'paletteView'", ColorPaletteView.class);
    target.previewImageView = Utils.findRequiredViewAsType(source, R.id.preview_image_view, "field 'previewImageView'", ImageView.class);
    target.rectSelectingButton = Utils.findRequiredViewAsType(source, R.id.rect_selecting_button, "field 'rectSelectingButton'", RectSelectingImageView.class);
    target.dotButton = Utils.findRequiredViewAsType(source, R.id.dot_button, "field 'dotButton'", DotButton.class);
    // The drawer header is found only to attach a click handler; the activity keeps no field for
    // it. Six views in all, this one and the five info texts, share drawerHeaderClicked.
    view = Utils.findRequiredView(source, R.id.drawer_header, "method 'drawerHeaderClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerHeaderClicked();
      }
    });
    // The remaining six views each forward to a different activity handler; the same debouncing
    // applies to all of them.
    view = Utils.findRequiredView(source, R.id.nav, "method 'onNavClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rect_button, "method 'rectClicked'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_bar_palette_button, "method 'paletteClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paletteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_bar_undo, "method 'undoClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_bar_redo, "method 'redoClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_bar_grid, "method 'gridClicked'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gridClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_bar_bucket, "method 'bucketClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bucketClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanvasActivity target = this.target;
    // A second call fails here because the first call nulled target; clearing it before the work
    // below means even a call that throws midway is not repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding onto views after unbinding.
    target.mInfoTitleTxt = null;
    target.mInfoCanvasSizeTxt = null;
    target.mInfoCreatedAtTxt = null;
    target.mInfoUpdatedAtTxt = null;
    target.mInfoDotCountTxt = null;
    target.mThumbnail = null;
    target.canvasSetupView = null;
    target.canvasContainer = null;
    target.paletteView = null;
    target.previewImageView = null;
    target.rectSelectingButton = null;
    target.dotButton = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer reference the activity; the view field is then nulled as well.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
