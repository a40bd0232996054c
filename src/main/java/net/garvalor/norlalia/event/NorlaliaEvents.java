/*
 * Groups event types posted on the bus; most carry no data and signal only by their type, while
 * CanvasMenuEvent carries a menu index.
 */
package net.garvalor.norlalia.event;

public class NorlaliaEvents {

    public static class PaletteDownloadedEvent {
    }

    public static class DownloadedPalletsChangedEvent {
    }

    public static class DoneTutorialsEvent {
    }

    public static class CanvasLoadedEvent {
    }

    public static class CanvasMenuEvent {
        public int menuIndex;

        public CanvasMenuEvent(int index) {
            menuIndex = index;
        }
    }

    public static class DownloadedEvent {
    }
}
