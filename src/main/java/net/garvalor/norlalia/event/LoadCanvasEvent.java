/*
 * Event carrying the id of a canvas to load.
 */
package net.garvalor.norlalia.event;

public class LoadCanvasEvent {
    public long canvasId;

    public LoadCanvasEvent(long id) {
        canvasId = id;
    }
}
