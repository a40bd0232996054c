/*
 * Event with no fields; LoadCanvasActivity reacts to it by closing the download view and listing
 * the newest canvas.
 */
package net.garvalor.norlalia.events;

public class DownloadedEvent {
    public DownloadedEvent() {}
}
