/*
 * Callback through which a color bar reports a new hue, saturation and value triple.
 */
package net.garvalor.norlalia.ui.draw.old;

public interface OldHSVCallback {
    void onChangeHSV(float[] hsv);
}
