/*
 * Callback that receives an hsv float array each time it changes.
 */
package net.garvalor.norlalia.callback;

public interface HSVCallback {
    void onChangeHSV(float[] hsv);
}
