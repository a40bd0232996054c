/*
 * Holds one batch of pending changes to a stored animation: updated, inserted and deleted lists
 * for cells, layer options and frame options, plus a flag for whether the animation record itself
 * changes. Callers either pass all ten values or use the mask constructor, which puts a fresh
 * empty ArrayList or false into each slot whose bit is set. The lists are stored as given and are
 * not copied, so changes a caller makes to them later show up here. Only the flag can be changed
 * after construction, and isEmpty reads every slot.
 */
package net.garvalor.norlalia.service.localdata;

import java.util.ArrayList;
import java.util.List;

public final class AnimationRepair {
    /**
     * The nine lists must not be null, because isEmpty calls isEmpty on each of them; only the
     * mask constructor guarantees this by itself.
     */
    private final List<AnimationCell> updatedCells;
    private final List<AnimationCell> insertedCells;
    private final List<AnimationCell> deletedCells;
    private final List<AnimationLayerOptions> updatedLayerOptions;
    private final List<AnimationLayerOptions> insertedLayerOptions;
    private final List<AnimationLayerOptions> deletedLayerOptions;
    private final List<AnimationFrameOptions> updatedFrameOptions;
    private final List<AnimationFrameOptions> insertedFrameOptions;
    private final List<AnimationFrameOptions> deletedFrameOptions;
    private boolean updatesAnimation;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public AnimationRepair(List updatedCells, List insertedCells, List deletedCells, List updatedLayerOptions, List insertedLayerOptions, List deletedLayerOptions, List updatedFrameOptions, List insertedFrameOptions, List deletedFrameOptions, boolean updatesAnimation, int defaultsMask, Object marker) {
        // Bits 1 to 256 map to the nine lists in field order, and bit 512 forces the flag to
        // false. For example, mask 6 (2 and 4) replaces insertedCells and deletedCells with new
        // empty lists and keeps the other eight arguments.
        this((defaultsMask & 1) != 0 ? new ArrayList() : updatedCells, (defaultsMask & 2) != 0 ? new ArrayList() : insertedCells, (defaultsMask & 4) != 0 ? new ArrayList() : deletedCells, (defaultsMask & 8) != 0 ? new ArrayList() : updatedLayerOptions, (defaultsMask & 16) != 0 ? new ArrayList() : insertedLayerOptions, (defaultsMask & 32) != 0 ? new ArrayList() : deletedLayerOptions, (defaultsMask & 64) != 0 ? new ArrayList() : updatedFrameOptions, (defaultsMask & 128) != 0 ? new ArrayList() : insertedFrameOptions, (defaultsMask & 256) != 0 ? new ArrayList() : deletedFrameOptions, (defaultsMask & 512) != 0 ? false : updatesAnimation);
    }

    public AnimationRepair() {
        // 1023 is the sum of all ten bits from 1 to 512, so every list becomes a new empty
        // ArrayList, the flag becomes false, and the null arguments are never stored.
        this(null, null, null, null, null, null, null, null, null, false, 1023, null);
    }

    public AnimationRepair(List<AnimationCell> updatedCells, List<AnimationCell> insertedCells, List<AnimationCell> deletedCells, List<AnimationLayerOptions> updatedLayerOptions, List<AnimationLayerOptions> insertedLayerOptions, List<AnimationLayerOptions> deletedLayerOptions, List<AnimationFrameOptions> updatedFrameOptions, List<AnimationFrameOptions> insertedFrameOptions, List<AnimationFrameOptions> deletedFrameOptions, boolean updatesAnimation) {
        this.updatedCells = updatedCells;
        this.insertedCells = insertedCells;
        this.deletedCells = deletedCells;
        this.updatedLayerOptions = updatedLayerOptions;
        this.insertedLayerOptions = insertedLayerOptions;
        this.deletedLayerOptions = deletedLayerOptions;
        this.updatedFrameOptions = updatedFrameOptions;
        this.insertedFrameOptions = insertedFrameOptions;
        this.deletedFrameOptions = deletedFrameOptions;
        this.updatesAnimation = updatesAnimation;
    }

    public final List<AnimationCell> getDeletedCells() {
        return this.deletedCells;
    }

    public final List<AnimationFrameOptions> getDeletedFrameOptions() {
        return this.deletedFrameOptions;
    }

    public final List<AnimationLayerOptions> getDeletedLayerOptions() {
        return this.deletedLayerOptions;
    }

    public final List<AnimationCell> getInsertedCells() {
        return this.insertedCells;
    }

    public final List<AnimationFrameOptions> getInsertedFrameOptions() {
        return this.insertedFrameOptions;
    }

    public final List<AnimationLayerOptions> getInsertedLayerOptions() {
        return this.insertedLayerOptions;
    }

    public final List<AnimationCell> getUpdatedCells() {
        return this.updatedCells;
    }

    public final List<AnimationFrameOptions> getUpdatedFrameOptions() {
        return this.updatedFrameOptions;
    }

    public final List<AnimationLayerOptions> getUpdatedLayerOptions() {
        return this.updatedLayerOptions;
    }

    public final boolean getUpdatesAnimation() {
        return this.updatesAnimation;
    }

    public final boolean isEmpty() {
        // Returns true only when the flag is false and all nine lists are empty. The flag is
        // checked first, so a repair that only touches the animation record is non-empty even with
        // no list entries.
        return !this.updatesAnimation && this.updatedCells.isEmpty() && this.insertedCells.isEmpty() && this.deletedCells.isEmpty() && this.updatedLayerOptions.isEmpty() && this.insertedLayerOptions.isEmpty() && this.deletedLayerOptions.isEmpty() && this.updatedFrameOptions.isEmpty() && this.insertedFrameOptions.isEmpty() && this.deletedFrameOptions.isEmpty();
    }

    /**
     * This is the only state that can change after construction, and setting it to true makes an
     * otherwise empty repair non-empty.
     */
    public final void setUpdatesAnimation(boolean updatesAnimation) {
        this.updatesAnimation = updatesAnimation;
    }

}
