/*
 * Event carrying the id of the canvas to load.
 */
package net.garvalor.norlalia.events;

public class LoadCanvasEvent {
    public long canvasId;

    public LoadCanvasEvent(long canvasId) {
        this.canvasId = canvasId;
    }
}
