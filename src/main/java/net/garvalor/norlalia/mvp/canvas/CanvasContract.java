/*
 * Pairs the canvas screen with its presenter through two interfaces: the View receives setup
 * requests and drawing, tool and palette updates, while the Presenter handles lifecycle events,
 * saving, sharing and canvas creation.
 */
package net.garvalor.norlalia.mvp.canvas;

import android.content.Intent;
import android.os.Bundle;

import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.mvp.BasePresenter;
import net.garvalor.norlalia.mvp.BaseView;

public class CanvasContract {

  /**
   * Implemented by the screen; the presenter calls these to push state.
   */
  interface View extends BaseView<Presenter> {
    void showSetupDialog(boolean cancellable);
    void createNewCanvasView(int pixelSize);

    void updateToolsView(int pixelSize);
    /**
     * colors is indexed as a two-dimensional grid of dot colours, decoded from storage by the
     * presenter.
     */
    void updateDotView(int[][] colors);
    void updatePaletteView(int[] colors);

    void setResultOk();
  }

  /**
   * Implemented by CanvasPresenter, which registers itself with the View on construction.
   */
  interface Presenter extends BasePresenter {
    Canvas getCurrentCanvas();
    void saveColorMap(int[][] colorMap);
    void saveTitle(String title);
    void share(int[][] pixelData, int canvasSize);
    void onSaveInstanceState(Bundle outState);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onCreate(Intent intent, Bundle savedInstanceState);
    void createNewCanvas(int[] initPalette, int canvasSize);
  }
}
