/*
 * Pairs a stored Canvas with its ready-made thumbnail Bitmap, one per list row.
 */
package net.garvalor.norlalia.fragments;

import android.graphics.Bitmap;

import net.garvalor.norlalia.models.Canvas;

class CanvasItem {
    public Canvas canvas;
    public Bitmap bitmap;
    public CanvasItem(LoadCanvasListFragment fragment, Canvas canvas, Bitmap bitmap) {
        this.canvas = canvas;
        this.bitmap = bitmap;
    }
}
