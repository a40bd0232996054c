/*
 * Names the two kinds of drawing, each carrying a lowercase string value. The companion's
 * fromString maps such a string back by exact match against each constant's value, scanning in
 * declaration order.
 */
package net.garvalor.norlalia.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DrawType {
    CANVAS("canvas"),
    ANIMATION("animation");
    
    public static final Companion Companion = new Companion(null);
    private final String value;

    private DrawType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Unknown values fall back to CANVAS.
        public final DrawType fromString(String value) {
            Object found;
            // A null value throws here instead of falling back to CANVAS.
            Intrinsics.checkNotNullParameter(value, "value");
            DrawType[] values = DrawType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // Reset on every pass so found is still null when the loop ends without a match.
                found = null;
                if (i >= length) {
                    break;
                }
                DrawType candidate = values[i];
                // The match is exact and case-sensitive, so "Animation" matches no constant and
                // yields CANVAS.
                if (Intrinsics.areEqual(candidate.getValue(), value)) {
                    found = candidate;
                    break;
                }
                i++;
            }
            DrawType drawType = (DrawType) found;
            return drawType == null ? DrawType.CANVAS : drawType;
        }
    }
}
