/*
 * Lists the drawing kinds ALL, CANVAS and ANIMATION. Companion.convert maps a DrawType to the
 * constant of the same name.
 */
package net.garvalor.norlalia.common.model.application;

import unnamed.ConstructorMarker;
import unnamed.EntryList;
import unnamed.EntryLists;
import unnamed.WhenBranches;

public enum GetMyDrawType {
    ALL,
    CANVAS,
    ANIMATION;

    private static final EntryList entries = EntryLists.of(values());

    public static final Companion Companion = new Companion(null);

    public static EntryList getEntries() {
        return entries;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final GetMyDrawType convert(DrawType drawType) {
            drawType.getClass();
            switch (drawType) {
                case CANVAS:
                    return GetMyDrawType.CANVAS;
                case ANIMATION:
                    return GetMyDrawType.ANIMATION;
                default:
                    // Any other DrawType goes to WhenBranches.noMatch, so convert never returns
                    // ALL.
                    WhenBranches.noMatch();
                    return null;
            }
        }
    }
}
