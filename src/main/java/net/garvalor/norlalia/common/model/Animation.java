/*
 * Holds the editable settings of one animation: palette colors string, canvas size, title, tags
 * JSON, timestamps, the active layer and frame, background color, frame timing and three event
 * ids. Most fields can be changed through setters, but id, tagsJson, createdAt and userEventId are
 * fixed once constructed. The constructor and the setters for colors, title and updatedAt reject
 * null. copy(Date) builds a new record with id 0 and both timestamps set to the given date,
 * carrying every other value over unchanged.
 */
package net.garvalor.norlalia.common.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Animation {
    /**
     * Final and without a setter, so the id given at construction stays for the object's life; a
     * copy made by copy(Date) keeps 0.
     */
    private final int id;
    private String colors;
    private int width;
    private int height;
    private String title;
    /**
     * Final with no setter, so copies carry the same tags string.
     */
    private final String tagsJson;
    private final Date createdAt;
    private Date updatedAt;
    private int activeLayerIndex;
    private int activeFrameIndex;
    private int backgroundColor;
    private final int userEventId;
    /**
     * Stored separately from framesPerSeconds; neither setter changes the other.
     */
    private float frameSeconds;
    private int framesPerSeconds;
    private int tortaNorId;
    private int odaiId;

    public Animation(int id, String colors, int width, int height, String title, String tagsJson, Date createdAt,
                     Date updatedAt, int activeLayerIndex, int activeFrameIndex, int backgroundColor, int userEventId,
                     float frameSeconds, int framesPerSeconds, int tortaNorId, int odaiId) {
        // All five checks run before any field is assigned, so a null colors, title, tagsJson,
        // createdAt or updatedAt throws and no partly built object exists.
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tagsJson, "tagsJson");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.title = title;
        this.tagsJson = tagsJson;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.activeLayerIndex = activeLayerIndex;
        this.activeFrameIndex = activeFrameIndex;
        this.backgroundColor = backgroundColor;
        this.userEventId = userEventId;
        this.frameSeconds = frameSeconds;
        this.framesPerSeconds = framesPerSeconds;
        this.tortaNorId = tortaNorId;
        this.odaiId = odaiId;
    }

    // Default-argument constructor: bit 0 of mask makes id default to 0.
    public Animation(int id, String colors, int width, int height, String title, String tagsJson, Date createdAt,
                     Date updatedAt, int activeLayerIndex, int activeFrameIndex, int backgroundColor,
                     int userEventId, float frameSeconds, int framesPerSeconds, int tortaNorId, int odaiId,
                     int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 0 is read: mask 1 with id 42 yields id 0, mask 0 keeps 42, and every other
        // argument passes through unchanged.
        this((mask & 1) != 0 ? 0 : id, colors, width, height, title, tagsJson, createdAt, updatedAt,
                activeLayerIndex, activeFrameIndex, backgroundColor, userEventId, frameSeconds, framesPerSeconds,
                tortaNorId, odaiId);
    }

    /**
     * Builds a duplicate for saving as a new record. Mask 1 forces id 0, and createdAt and
     * updatedAt both become copiedAt. Every other field, including the active indexes and event
     * ids, is carried over as is. Cells and frame or layer options are not touched here; their own
     * copy(int) methods take the new animation id.
     */
    public final Animation copy(Date copiedAt) {
        // A null copiedAt throws before the new object is built.
        Intrinsics.checkNotNullParameter(copiedAt, "copiedAt");
        return new Animation(0, this.colors, this.width, this.height, this.title, this.tagsJson, copiedAt,
                copiedAt, this.activeLayerIndex, this.activeFrameIndex, this.backgroundColor, this.userEventId,
                this.frameSeconds, this.framesPerSeconds,
                this.tortaNorId, this.odaiId, 1, null);
    }

    public final int getActiveFrameIndex() {
        return this.activeFrameIndex;
    }

    public final int getActiveLayerIndex() {
        return this.activeLayerIndex;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getColors() {
        return this.colors;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Builds a fresh DPDrawSize from the current width and height on each call.
     */
    public final DPDrawSize getDrawSize() {
        return new DPDrawSize(this.width, this.height);
    }

    public final float getFrameSeconds() {
        return this.frameSeconds;
    }

    public final int getFramesPerSeconds() {
        return this.framesPerSeconds;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    public final int getOdaiId() {
        return this.odaiId;
    }

    public final int getTortaNorId() {
        return this.tortaNorId;
    }

    public final String getTagsJson() {
        return this.tagsJson;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final int getUserEventId() {
        return this.userEventId;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setActiveFrameIndex(int activeFrameIndex) {
        this.activeFrameIndex = activeFrameIndex;
    }

    public final void setActiveLayerIndex(int activeLayerIndex) {
        this.activeLayerIndex = activeLayerIndex;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setColors(String colors) {
        // Rejects null, as the constructor does for colors.
        Intrinsics.checkNotNullParameter(colors, "<set-?>");
        this.colors = colors;
    }

    public final void setFrameSeconds(float frameSeconds) {
        this.frameSeconds = frameSeconds;
    }

    public final void setFramesPerSeconds(int framesPerSeconds) {
        this.framesPerSeconds = framesPerSeconds;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setOdaiId(int odaiId) {
        this.odaiId = odaiId;
    }

    public final void setTortaNorId(int tortaNorId) {
        this.tortaNorId = tortaNorId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUpdatedAt(Date updatedAt) {
        // Rejects null, matching the constructor's check on updatedAt.
        Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
