/*
 * Holds the id of the canvas being edited and moves data between the database and the canvas view.
 * onCreate decides which canvas to open, loading an existing one through loadCanvas or starting a
 * new one through createNewCanvas or the setup dialog. Later calls such as saving, sharing and the
 * palette editor result all read or write the database row for that id. canvasView.setResultOk is
 * called after each write.
 */
package net.garvalor.norlalia.mvp.canvas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.model.NorlaliaDatabase;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.view.ColorPaletteView;

public class CanvasPresenter implements CanvasContract.Presenter {

  private static final String BUNDLE_KEY_CANVAS_ID = "BUNDLE_KEY_CANVAS_ID";

  private CanvasContract.View canvasView;

  /**
   * Database id of the open canvas; 0 means none yet. Written by loadCanvas and createNewCanvas,
   * saved by onSaveInstanceState.
   */
  private long canvasId;

  /**
   * Registers itself with the view so the view can call back into this presenter.
   */
  public CanvasPresenter(CanvasContract.View canvasView) {
    this.canvasView = canvasView;
    canvasView.setPresenter(this);
  }

  /**
   * Remembers the canvas as last opened, then pushes its size, decoded dots and palette to the
   * view; a null colors string falls back to the default palette.
   */
  private void loadCanvas(Canvas canvas) {
    this.canvasId = canvas._id.intValue();

    NorlaLiaPreferences.setLastOpenedCanvasId(canvas._id.intValue());

    canvasView.updateToolsView(canvas.size);
    canvasView.updateDotView(Utils.stringToPixelData(canvas.pixelData, canvas.size));

    if (canvas.colors != null) {
      canvasView.updatePaletteView(Utils.stringToColors(canvas.colors));
    } else {
      canvasView.updatePaletteView(ColorPaletteView.getDefaultColorPalette());
    }
  }

  @Override
  public void detouch() {

  }

  /**
   * Reads the row fresh from the database on every call, so it reflects the latest saves.
   */
  @Override
  public Canvas getCurrentCanvas() {
    return NorlaliaDatabase.getDatabase().canvasDao().findById(this.canvasId);
  }

  /**
   * Chooses an id in priority order: saved state beats the intent's canvas_id, which beats the
   * stored last id. When the stored id is 0, or the intent carries both colors and canvas_size,
   * the intent's size and palette are taken and its canvas_id is not read. Example: stored id 5,
   * intent canvas_id 9 and saved id 7 loads canvas 7.
   */
  @Override
  public void onCreate(Intent intent, Bundle savedInstanceState) {
    int[] initPalette = null;
    int size = 0;

    long canvasId = NorlaLiaPreferences.getLastOpenedCanvasId();

    if (canvasId == 0 ||
        (intent.hasExtra("colors") && intent.hasExtra("canvas_size"))) {

      canvasId = 0;
      initPalette = intent.getIntArrayExtra("colors");
      size = intent.getIntExtra("canvas_size", 0);

    } else if (intent.hasExtra("canvas_id")) {
      canvasId = intent.getLongExtra("canvas_id", 0);

    } else if (canvasId > 0) {
      // NOP.
    } else {
      canvasId = 0;
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_CANVAS_ID)) {
      canvasId = savedInstanceState.getLong(BUNDLE_KEY_CANVAS_ID);
    }

    // An id that matches no row falls through to creating a canvas or asking for setup.
    if (canvasId > 0) {
      Canvas canvas = NorlaliaDatabase.getDatabase().canvasDao().findById(canvasId);

      if (canvas != null) {
        loadCanvas(canvas);
        return;
      }
    }

    if (initPalette != null && size > 0) {
      createNewCanvas(initPalette, size);
    } else {
      // false makes the setup dialog non-cancellable, since no canvas is open yet.
      canvasView.showSetupDialog(false);
    }
  }

  @Override
  public void saveColorMap(int[][] colorMap) {
    Utils.savePixelData(this.canvasId, colorMap);

    canvasView.setResultOk();
  }


  /**
   * Reloads the row so only the title changes and other columns keep their stored values.
   */
  @Override
  public void saveTitle(String title) {
    Canvas canvas = NorlaliaDatabase.getDatabase().canvasDao().findById(this.canvasId);
    canvas.title = title;
    NorlaliaDatabase.getDatabase().canvasDao().updateAll(canvas);

    canvasView.setResultOk();
  }

  /**
   * The row is inserted before its title is finished because the title ends with the new id; id 12
   * gives the default title followed by "12".
   */
  @Override
  public void createNewCanvas(int[] initPalette, int size) {
    canvasView.createNewCanvasView(size);
    canvasView.updatePaletteView(initPalette);

    Canvas canvas = Utils.insertNewCanvas(NorlaLia.getContext().getString(R.string.default_title), size);
    this.canvasId = canvas._id.intValue();

    canvas.title += canvas._id;
    canvas.colors = Utils.colorsToString(initPalette);
    NorlaliaDatabase.getDatabase().canvasDao().updateAll(canvas);

    canvasView.setResultOk();
    NorlaLiaPreferences.setLastOpenedCanvasId(canvas._id.intValue());

    canvasView.updateToolsView(size);
  }

  @Override
  public void share(int[][] pixelData, int canvasSize) {
    Bitmap bitmap = Utils.pixelDataToResizedBitmap(pixelData, canvasSize);

    Canvas canvas = NorlaliaDatabase.getDatabase().canvasDao().findById(this.canvasId);
    String title = canvas.title;
    String slug = Utils.getSlug(canvas);

    // For title "Cat" and slug "abc", the shared text is "Cat #abc #norlalia". Without a slug it is
    // "Cat #norlalia".
    if (slug != null) {
      title += " #" + slug;
    }

    // Appended to every shared text.
    title += " #norlalia";

    Utils.share(NorlaLia.getContext(), title, bitmap);
    // Logs the bitmap's width, not canvasSize, with the share event.
    AnalyticsUtils.logCanvasEvent("share", bitmap.getWidth());
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putLong(BUNDLE_KEY_CANVAS_ID, this.canvasId);
  }

  /**
   * Only RESULT_OK with request code 1, the palette editor, is handled; any other code is ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // result of the palette editor
        case 1:
          int[] colors = data.getIntArrayExtra("colors");

          int[] rawColorMap = data.getIntArrayExtra("color_map");
          // The editor returns the colour map flattened; it is reshaped into a grid before being
          // stored and shown.
          int[][] colorMap = Utils.intArrayToTwoDimensionIntArray(rawColorMap);

          Canvas canvas = NorlaliaDatabase.getDatabase().canvasDao().findById(this.canvasId);
          canvas.colors = Utils.colorsToString(colors);
          canvas.pixelData = Utils.pixelDataToString(colorMap);
          NorlaliaDatabase.getDatabase().canvasDao().updateAll(canvas);

          canvasView.setResultOk();

          canvasView.updatePaletteView(colors);
          canvasView.updateDotView(colorMap);

          break;
      }
    }
  }
}
