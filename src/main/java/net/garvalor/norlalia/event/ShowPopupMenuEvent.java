/*
 * Data-free event whose type alone signals a popup menu request.
 */
package net.garvalor.norlalia.event;

public class ShowPopupMenuEvent {

    public ShowPopupMenuEvent() {
    }
}
