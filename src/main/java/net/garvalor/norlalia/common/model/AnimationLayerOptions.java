/*
 * Holds the visibility and transparency of one layer of an animation, keyed by animationId and
 * layerIndex. copy(int) carries layerIndex, visibility and transparency over to another animation
 * with id 0. Only animationId is fixed; id, index, visibility and transparency all have setters.
 */
package net.garvalor.norlalia.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimationLayerOptions implements DrawUpdatable, DrawDeletable, DrawInsertable {
    private int id;
    private final int animationId;
    private int layerIndex;
    private boolean isVisible;
    /**
     * No range check is made here, in the constructor or in setTransparency.
     */
    private float transparency;

    public AnimationLayerOptions(int id, int animationId, int layerIndex, boolean isVisible, float transparency) {
        this.id = id;
        this.animationId = animationId;
        this.layerIndex = layerIndex;
        this.isVisible = isVisible;
        this.transparency = transparency;
    }

    // Default-argument constructor: bit 0 of mask makes id default to 0.
    public AnimationLayerOptions(int id, int animationId, int layerIndex, boolean isVisible, float transparency, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, animationId, layerIndex, isVisible, transparency);
    }

    public final AnimationLayerOptions copy(int animationId) {
        // The literal 0 and mask 1 both give id 0, so the copy always starts without an id.
        return new AnimationLayerOptions(0, animationId, this.layerIndex, this.isVisible,
                this.transparency, 1, null);
    }

    public final int getAnimationId() {
        return this.animationId;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLayerIndex() {
        return this.layerIndex;
    }

    public final float getTransparency() {
        return this.transparency;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public final void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public final void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
