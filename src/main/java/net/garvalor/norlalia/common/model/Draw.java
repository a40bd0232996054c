/*
 * Pairs a drawing id with its DrawType so canvases and animations can be referred to alike; the
 * companion builds one from an Animation, a Canvas or a bare id. Both fields are final and the
 * class is Serializable.
 */
package net.garvalor.norlalia.common.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Draw implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final int id;
    private final DrawType drawType;

    public Draw(int id, DrawType drawType) {
        Intrinsics.checkNotNullParameter(drawType, "drawType");
        this.id = id;
        this.drawType = drawType;
    }

    public final DrawType getDrawType() {
        return this.drawType;
    }

    public final int getId() {
        return this.id;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Uses the animation's id as is, so an unsaved copy gives an ANIMATION draw with id 0.
         */
        public final Draw convert(Animation animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            return new Draw(animation.getId(), DrawType.ANIMATION);
        }

        /**
         * Throws when the canvas id is still null, as with a Canvas from the no-argument
         * constructor.
         */
        public final Draw convert(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Integer id = canvas.get_id();
            Intrinsics.checkNotNull(id);
            return new Draw(id, DrawType.CANVAS);
        }

        public final Draw createAnimation(int id) {
            return new Draw(id, DrawType.ANIMATION);
        }

        /**
         * Tags the id as CANVAS.
         */
        public final Draw createDraw(int id) {
            return new Draw(id, DrawType.CANVAS);
        }
    }
}
