/*
 * Pairs a stored canvas with the preview bitmap the presenter renders for it, as one row of the
 * gallery.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.graphics.Bitmap;

import net.garvalor.norlalia.model.Canvas;

public class MyGalleryCanvasItem {
    public Canvas canvas;
    public Bitmap image;

    public MyGalleryCanvasItem(Canvas canvas, Bitmap image) {
        this.canvas = canvas;
        this.image = image;
    }
}
