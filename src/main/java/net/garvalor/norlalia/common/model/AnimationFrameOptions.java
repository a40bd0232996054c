/*
 * Holds the display time in seconds of one frame of an animation, keyed by animationId and
 * frameIndex. copy(int) moves the settings to another animation with id 0, keeping frame index and
 * seconds. Only animationId is fixed; the rest have setters.
 */
package net.garvalor.norlalia.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimationFrameOptions implements DrawUpdatable, DrawDeletable, DrawInsertable {
    private int id;
    private final int animationId;
    private int frameIndex;
    private float seconds;

    /**
     * Nothing is validated here; seconds may be zero or negative as far as this class goes.
     */
    public AnimationFrameOptions(int id, int animationId, int frameIndex, float seconds) {
        this.id = id;
        this.animationId = animationId;
        this.frameIndex = frameIndex;
        this.seconds = seconds;
    }

    // Default-argument constructor: bit 0 of mask makes id default to 0.
    public AnimationFrameOptions(int id, int animationId, int frameIndex, float seconds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, animationId, frameIndex, seconds);
    }

    public final AnimationFrameOptions copy(int animationId) {
        // Both the literal 0 and mask 1 give id 0, so every copy starts without an id.
        return new AnimationFrameOptions(0, animationId, this.frameIndex, this.seconds,
                1, null);
    }

    public final int getAnimationId() {
        return this.animationId;
    }

    public final int getFrameIndex() {
        return this.frameIndex;
    }

    public final int getId() {
        return this.id;
    }

    public final float getSeconds() {
        return this.seconds;
    }

    public final void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSeconds(float seconds) {
        this.seconds = seconds;
    }
}
