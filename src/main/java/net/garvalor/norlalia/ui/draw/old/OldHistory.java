/*
 * Wraps one pixel snapshot as an undo/redo entry and compares it with another snapshot.
 */
package net.garvalor.norlalia.ui.draw.old;

public class OldHistory {

    public OldPixels pixels;

    public OldHistory(OldPixels pixels) {
        this.pixels = pixels;
    }

    public boolean equalPixels(OldPixels pixels) {
        return this.pixels.equals(pixels);
    }

}
