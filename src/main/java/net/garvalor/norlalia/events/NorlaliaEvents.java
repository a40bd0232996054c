/*
 * Event types grouped as static nested classes. Most carry no fields, so a receiver acts on the
 * type alone. Two carry a canvas or a menu index, both set through their constructors.
 */
package net.garvalor.norlalia.events;

import net.garvalor.norlalia.models.Canvas;

public class NorlaliaEvents {
    public static class PalletDownloadedEvent {
    }

    public static class CanvasDrawerEvent {
        public Canvas canvas;

        public CanvasDrawerEvent(Canvas canvas) {
            this.canvas = canvas;
        }
    }

    public static class CanvasMenuEvent {
        /**
         * Index of the chosen canvas menu item, passed as given with no range check.
         */
        public int menuIndex;

        public CanvasMenuEvent(int menuIndex) {
            this.menuIndex = menuIndex;
        }
    }

    public static class CanvasLoadedEvent {
    }

    public static class DoneTutorialsEvent {
    }

    public static class DownloadedEvent {
    }

    public static class DownloadedPalletsChangedEvent {
    }

    public static class UpdateInabaBestScore {
    }
}
