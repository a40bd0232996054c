/*
 * Encodes the four combinations of horizontal and vertical mirroring as one value. Companion.init
 * builds the value from two flags, and the two query methods split it back into those flags.
 */
package net.garvalor.norlalia.common.model.application;

import unnamed.ConstructorMarker;
import unnamed.EntryList;
import unnamed.EntryLists;

public enum ViewFlip {
    NONE,
    HORIZONTAL,
    VERTICAL,
    BOTH;

    private static final EntryList entries = EntryLists.of(values());

    public static final Companion Companion = new Companion(null);

    public static EntryList getEntries() {
        return entries;
    }

    /**
     * True for HORIZONTAL and BOTH. Together with isFlippedVertical it undoes init:
     * init(f.isFlippedHorizontal(), f.isFlippedVertical()) returns f for each of the four
     * constants.
     */
    public final boolean isFlippedHorizontal() {
        return this == HORIZONTAL || this == BOTH;
    }

    public final boolean isFlippedVertical() {
        return this == VERTICAL || this == BOTH;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * For example, init(true, false) gives HORIZONTAL and init(false, false) gives NONE.
         */
        public final ViewFlip init(boolean horizontal, boolean vertical) {
            if (horizontal && vertical) {
                return ViewFlip.BOTH;
            }
            if (horizontal) {
                return ViewFlip.HORIZONTAL;
            }
            return vertical ? ViewFlip.VERTICAL : ViewFlip.NONE;
        }
    }
}
