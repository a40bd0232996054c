/*
 * Event asking for a new canvas, flagged as cancelable or not.
 */
package net.garvalor.norlalia.event;

public class NewCanvasEvent {
    public boolean cancelable;

    public NewCanvasEvent(boolean isCancelable) {
        cancelable = isCancelable;
    }
}
