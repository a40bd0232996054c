/*
 * Holds the image of one layer at one frame of an animation, tied to it by animationId, frameIndex
 * and layerIndex, with its size, a pixelData string and image bytes. getBitmap turns the bytes
 * into a Bitmap through BitmapUtils on each call. toUpdateCell reduces the cell to its frame and
 * layer position. copy(int) moves a cell to another animation with id 0, an empty pixelData and
 * its own copy of the bytes.
 */
package net.garvalor.norlalia.common.model;

import bitmap.BitmapUtils;

import android.graphics.Bitmap;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationCell implements DrawDeletable, DrawInsertable {
    private int id;
    private final int animationId;
    private int frameIndex;
    private int layerIndex;
    private int width;
    private int height;
    /**
     * copy(int) resets this to an empty string instead of carrying it over.
     */
    private String pixelData;
    /**
     * getImage returns and setImage stores this array itself, so a caller's later writes show up
     * here; only copy(int) makes a separate array.
     */
    private byte[] image;

    /**
     * コンストラクタ
     *
     * @param id int
     * @param animationId int
     * @param frameIndex int
     * @param layerIndex int
     * @param width int
     * @param height  int
     * @param pixelData String
     * @param image ByteArray
     */
    public AnimationCell(int id, int animationId, int frameIndex, int layerIndex, int width, int height,
                         String pixelData, byte[] image) {
        Intrinsics.checkNotNullParameter(pixelData, "pixelData");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.animationId = animationId;
        this.frameIndex = frameIndex;
        this.layerIndex = layerIndex;
        this.width = width;
        this.height = height;
        this.pixelData = pixelData;
        this.image = image;
    }

    // Default-argument constructor: bit 0 of mask makes id default to 0.
    public AnimationCell(int id, int animationId, int frameIndex, int layerIndex, int width, int height,
                         String pixelData, byte[] image, int mask,
                         DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, animationId, frameIndex, layerIndex, width, height, pixelData, image);
    }

    /**
     * コピー時に、ID以外を同じを返す
     *
     * @return AnimationCell
     */
    public final AnimationCell copy(int animationId) {
        // Arrays.copyOf gives the new cell its own byte array, so edits to one cell's image cannot
        // reach the other; mask 1 also forces id 0.
        return new AnimationCell(0, animationId, this.frameIndex,
                this.layerIndex, this.width, this.height, "",
                Arrays.copyOf(this.image, this.image.length), 1, null);
    }

    public final int getAnimationId() {
        return this.animationId;
    }

    /**
     * Converts the bytes anew on every call; no Bitmap is kept.
     */
    public final Bitmap getBitmap() {
        return BitmapUtils.toBitmap(this.image);
    }

    public final int getFrameIndex() {
        return this.frameIndex;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    public final byte[] getImage() {
        return this.image;
    }

    public final int getLayerIndex() {
        return this.layerIndex;
    }

    public final String getPixelData() {
        return this.pixelData;
    }

    /**
     * Only frameIndex and layerIndex go into the result; id, animationId, size and image are left
     * out.
     */
    public final DrawUpdateCell toUpdateCell() {
        return new DrawUpdateCell(this.frameIndex, this.layerIndex);
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Unlike animationId, the id can be replaced later, for example on a copy that started at 0.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(byte[] image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public final void setPixelData(String pixelData) {
        Intrinsics.checkNotNullParameter(pixelData, "<set-?>");
        this.pixelData = pixelData;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
