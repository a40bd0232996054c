/*
 * Listener told when a color changes, passed as a float array.
 */
package net.garvalor.norlalia.callbacks;

public interface HSVCallback {
    void onChangeHSV(float[] colorCode);
}
