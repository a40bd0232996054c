/*
 * Keeps one Pixels snapshot and compares it by grid content through Pixels.equals.
 */
package net.garvalor.norlalia.models;

public class History {
    public Pixels pixels;

    public History(Pixels pixels) {
        this.pixels = pixels;
    }

    public boolean equalPixels(Pixels pixels) {
        return this.pixels.equals(pixels);
    }
}
