/*
 * Holds a single still drawing: title, size, pixelData, timestamps, palette colors string, tags
 * JSON, history count, background color and active layer, plus a stored image with a
 * needsUpdateImage flag and an optional background image with its visibility and transparency.
 * Nothing is checked for null and every field has a setter, so a blank Canvas can be filled in
 * step by step. The identity is a nullable Integer; Draw.Companion.convert(Canvas) throws while it
 * is null. getPalette needs colors to be set first.
 */
package net.garvalor.norlalia.common.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Canvas {
    /**
     * Null until assigned; the no-argument constructor leaves it null.
     */
    private Integer _id;
    private String title;
    private int width;
    private int height;
    private String pixelData;
    private Date createdAt;
    private Date updatedAt;
    private String colors;
    private String tagsJson;
    /**
     * A plain counter with no bounds enforced here.
     */
    private int historyCount;
    private int backgroundColor;
    private int activeLayerIndex;

    private byte[] image;

    /**
     * Both default paths start this at true; apart from its getter and setter, nothing here reads
     * or clears it.
     */
    private boolean needsUpdateImage;
    private int userEventId;
    private int tortaNorId;
    private int odaiId;
    private byte[] backgroundImageData;
    private boolean backgroundImageIsVisible;
    private float backgroundImageTransparency;

    /**
     * No parameter is checked, so any object argument, including id, dates, colors and the byte
     * arrays, may be null.
     */
    public Canvas(Integer id, String title, int width, int height, String pixelData, Date createdAt, Date updatedAt, String colors, String tagsJson, int historyCount, int backgroundColor, int activeLayerIndex, byte[] image, boolean needsUpdateImage, int userEventId, int tortaNorId, int odaiId, byte[] backgroundImageData, boolean backgroundImageIsVisible, float backgroundImageTransparency) {
        this._id = id;
        this.title = title;
        this.width = width;
        this.height = height;
        this.pixelData = pixelData;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.colors = colors;
        this.tagsJson = tagsJson;
        this.historyCount = historyCount;
        this.backgroundColor = backgroundColor;
        this.activeLayerIndex = activeLayerIndex;
        this.image = image;
        this.needsUpdateImage = needsUpdateImage;
        this.userEventId = userEventId;
        this.tortaNorId = tortaNorId;
        this.odaiId = odaiId;
        this.backgroundImageData = backgroundImageData;
        this.backgroundImageIsVisible = backgroundImageIsVisible;
        this.backgroundImageTransparency = backgroundImageTransparency;
    }

    /**
     * Gives the same values as the default-argument constructor with every mask bit set: object
     * fields null, numbers 0, transparency 0f, and needsUpdateImage and backgroundImageIsVisible
     * both true.
     */
    public Canvas() {
        this(null, null, 0, 0, null, null, null, null,null, 0,0,0,null,
                true, 0, 0, 0, null,
                true, 0f);
    }

    // Default-argument constructor: each set bit of mask replaces the matching parameter with its default.
    public Canvas(Integer id, String title, int width, int height, String pixelData, Date createdAt, Date updatedAt, String colors, String tagsJson, int historyCount, int backgroundColor, int activeLayerIndex, byte[] image, boolean needsUpdateImage, int userEventId, int tortaNorId, int odaiId, byte[] backgroundImageData, boolean backgroundImageIsVisible, float backgroundImageTransparency, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n stands for the n-th parameter, from bit 0 for id to bit 19 for
        // backgroundImageTransparency. For example, mask 12288 (4096 plus 8192) replaces image
        // with null and needsUpdateImage with true, and all else passes through. The bit 18 check
        // is written the other way round, yet a set bit still gives true.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : title, (i & 4) != 0 ? 0 : width, (i & 8) != 0 ? 0 : height, (i & 16) != 0 ? null : pixelData, (i & 32) != 0 ? null : createdAt, (i & 64) != 0 ? null : updatedAt, (i & 128) != 0 ? null : colors, (i & 256) != 0 ? null : tagsJson, (i & 512) != 0 ? 0 : historyCount, (i & 1024) != 0 ? 0 : backgroundColor, (i & 2048) != 0 ? 0 : activeLayerIndex, (i & 4096) != 0 ? null : image, (i & 8192) != 0 ? true : needsUpdateImage, (i & 16384) != 0 ? 0 : userEventId, (i & 32768) != 0 ? 0 : tortaNorId, (i & 65536) != 0 ? 0 : odaiId, (i & 131072) != 0 ? null : backgroundImageData, (i & 262144) == 0 ? backgroundImageIsVisible : true, (i & 524288) != 0 ? 0.0f : backgroundImageTransparency);
    }

    public final int getActiveLayerIndex() {
        return this.activeLayerIndex;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final byte[] getBackgroundImageData() {
        return this.backgroundImageData;
    }

    public final boolean getBackgroundImageIsVisible() {
        return this.backgroundImageIsVisible;
    }

    public final float getBackgroundImageTransparency() {
        return this.backgroundImageTransparency;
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

    public final int getHeight() {
        return this.height;
    }

    public final int getHistoryCount() {
        return this.historyCount;
    }

    /**
     * Returns the stored array itself, without copying; setImage also keeps the caller's array.
     */
    public final byte[] getImage() {
        return this.image;
    }

    public final boolean getNeedsUpdateImage() {
        return this.needsUpdateImage;
    }

    public final int getOdaiId() {
        return this.odaiId;
    }

    public final int getTortaNorId() {
        return this.tortaNorId;
    }

    /**
     * Throws when colors is null, as on a Canvas from the no-argument constructor before
     * setColors. Otherwise it builds a new DPPalette from the colors string on every call.
     */
    public final DPPalette getPalette() {
        DPPalette.Companion companion = DPPalette.Companion;
        String colors = this.colors;
        Intrinsics.checkNotNull(colors);
        return companion.create(colors);
    }

    public final String getPixelData() {
        return this.pixelData;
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

    /**
     * May return null while no id has been assigned.
     */
    public final Integer get_id() {
        return this._id;
    }

    public final void setActiveLayerIndex(int activeLayerIndex) {
        this.activeLayerIndex = activeLayerIndex;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setBackgroundImageData(byte[] backgroundImageData) {
        this.backgroundImageData = backgroundImageData;
    }

    public final void setBackgroundImageIsVisible(boolean backgroundImageIsVisible) {
        this.backgroundImageIsVisible = backgroundImageIsVisible;
    }

    public final void setBackgroundImageTransparency(float backgroundImageTransparency) {
        this.backgroundImageTransparency = backgroundImageTransparency;
    }

    public final void setColors(String colors) {
        this.colors = colors;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public final void setImage(byte[] image) {
        this.image = image;
    }

    public final void setNeedsUpdateImage(boolean needsUpdateImage) {
        this.needsUpdateImage = needsUpdateImage;
    }

    public final void setOdaiId(int odaiId) {
        this.odaiId = odaiId;
    }

    public final void setTortaNorId(int tortaNorId) {
        this.tortaNorId = tortaNorId;
    }

    public final void setPixelData(String pixelData) {
        this.pixelData = pixelData;
    }

    public final void setTagsJson(String tagsJson) {
        this.tagsJson = tagsJson;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUserEventId(int userEventId) {
        this.userEventId = userEventId;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void set_id(Integer id) {
        this._id = id;
    }

}
