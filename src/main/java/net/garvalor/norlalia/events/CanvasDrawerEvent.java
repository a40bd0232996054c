/*
 * Bus event that carries one Canvas, kept in a public field set by the constructor.
 */
package net.garvalor.norlalia.events;

import net.garvalor.norlalia.models.Canvas;

public class CanvasDrawerEvent {
    public Canvas canvas;
    public CanvasDrawerEvent(Canvas canvas) {
        this.canvas = canvas;
    }
}
