/*
 * Receives an updated hue, saturation and value triple as one float array.
 */
package net.garvalor.norlalia.registerPalette;

public interface HSVCallback {
    void onChangeHSV(float[] hsv);
}
