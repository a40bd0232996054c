/*
 * Holds one animation's header record with its grid of cells and its per-frame and per-layer
 * option records, and edits them together. Each cell holds one image for a frame and layer. Cells
 * and options are matched only by their integer frameIndex or layerIndex, so inserting, deleting
 * or moving a frame or layer renumbers the neighbouring records in place. These edits also adjust
 * the animation's active frame or layer index so it keeps pointing at the same content. The
 * editing methods return a DrawUpdate built from this object that lists the records they changed,
 * removed or created. Rendering draws a frame's cells from the lowest layer index upward over the
 * background colour, using each layer's visibility and transparency.
 */
package net.garvalor.norlalia.common.model;

import compose.ComposableLambdas;
import bitmaps.BitmapUtils;

import stdlib.ListsKt;
import stdlib.Unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import collections.CollectionsKt;
import collections.IterablesKt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import jvm.Intrinsics;

/**
 * DrawCompatible members are answered either from the animation record or by delegating to
 * DrawCompatible.DefaultImpls with this object.
 */
public final class AnimationAndCells implements DrawCompatible {

    /**
     * Flat list of every cell across all frames and layers, each identified by its frameIndex and
     * layerIndex pair. The delete and add methods replace this reference with a new list instead
     * of removing from or adding to the old one.
     */
    private List<AnimationCell> cells;
    /**
     * Per-frame options matched by frameIndex; getFrames and getRawFrameSeconds throw if a frame
     * index has no entry here.
     */
    private List<AnimationFrameOptions> frameOptionsList;
    /**
     * Per-layer options matched by layerIndex; its size is what getLayerCount reports, so it must
     * hold exactly one entry per layer.
     */
    private List<AnimationLayerOptions> layerOptionsList;
    /**
     * Header record holding size, background colour, palette, timing defaults, active indices and
     * timestamps. The edit methods change this record directly.
     */
    private final Animation animation;

    /**
     * The three lists are stored by reference as passed, so the caller's lists are the ones that
     * later index shifts mutate.
     */
    public AnimationAndCells(Animation animation, List<AnimationCell> cells, List<AnimationFrameOptions> frameOptionsList,
            List<AnimationLayerOptions> layerOptionsList) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Intrinsics.checkNotNullParameter(cells, "cells");
        Intrinsics.checkNotNullParameter(frameOptionsList, "frameOptionsList");
        Intrinsics.checkNotNullParameter(layerOptionsList, "layerOptionsList");
        this.animation = animation;
        this.cells = cells;
        this.frameOptionsList = frameOptionsList;
        this.layerOptionsList = layerOptionsList;
    }

    /**
     * Inserts a layer at position, with one new cell per image in addAnimationLayer, after moving
     * every existing cell and layer option at or above position up by one.
     */
    public final DrawUpdate addAnimationLayer(int position, DPAnimationLayer addAnimationLayer, boolean makeLayerActive) {
        Intrinsics.checkNotNullParameter(addAnimationLayer, "addAnimationLayer");
        // When the new layer is not made active, the active index moves up if the insertion lands
        // at or below it, so the same layer stays selected. For example, active 2 and insertion at
        // 1 gives active 3, while insertion at 3 leaves it at 2.
        if (makeLayerActive) {
            this.animation.setActiveLayerIndex(position);
        } else {
            if (position <= this.animation.getActiveLayerIndex()) {
                Animation animation = this.animation;
                animation.setActiveLayerIndex(animation.getActiveLayerIndex() + 1);
            }
        }

        List drawUpdates = new ArrayList();
        List<AnimationCell> shiftedCells = new ArrayList<>();
        for (AnimationCell animationCell : this.cells) {
            if (animationCell.getLayerIndex() >= position) {
                shiftedCells.add(animationCell);
            }
        }
        // Each shifted cell is reported with its new coordinates, read after the increment.
        for (AnimationCell animationCell : shiftedCells) {
            animationCell.setLayerIndex(animationCell.getLayerIndex() + 1);
            drawUpdates.add(new DrawUpdateCell(animationCell.getFrameIndex(), animationCell.getLayerIndex()));
        }

        // The new layer's options take their visibility and transparency from the layer being
        // added and are placed at position.
        AnimationLayerOptions animationLayerOptions = new AnimationLayerOptions(0, this.animation.getId(), position,
                addAnimationLayer.isVisible(), addAnimationLayer.getTransparency(), 1, null);

        List drawUpdateOptions = new ArrayList();
        List<AnimationLayerOptions> shiftedOptions = new ArrayList<>();
        for (AnimationLayerOptions options : this.layerOptionsList) {
            if (options.getLayerIndex() >= position) {
                shiftedOptions.add(options);
            }
        }
        for (AnimationLayerOptions animationLayerOptions2 : shiftedOptions) {
            animationLayerOptions2.setLayerIndex(animationLayerOptions2.getLayerIndex() + 1);
            drawUpdateOptions.add(animationLayerOptions2);
        }

        // Converted to a mutable list before add(position, …) inserts the new options in index
        // order; position must lie between 0 and the current list size.
        this.layerOptionsList = CollectionsKt.toMutableList(this.layerOptionsList);
        this.layerOptionsList.add(position, animationLayerOptions);
        Iterable<Bitmap> images = addAnimationLayer.getImages();
        // One new cell per image, all on layer position, sized to the animation's current width
        // and height.
        Collection<AnimationCell> newAnimationCells = new ArrayList<>(IterablesKt.collectionSizeOrDefault(images, 10));
        int i = 0;
        for (Bitmap bitmap : images) {
            int nextIndex = i + 1;
            // Guards the running int counter against wrapping to a negative index on an extremely
            // long image sequence.
            if (i < 0) {
                ListsKt.throwIndexOverflow();
            }
            // An image's place in the sequence becomes its frame index, so the third image lands
            // on frame 2; images must be given in frame order.
            int frameIndex = i;
            newAnimationCells.add(new AnimationCell(0, this.animation.getId(), frameIndex, position, this.animation.getWidth(),
                    this.animation.getHeight(), "", BitmapUtils.toByteArray(bitmap), 1, null));
            i = nextIndex;
        }
        this.cells = CollectionsKt.plus(newAnimationCells, (Iterable<? extends AnimationCell>)this.cells);                            // 追加分があるから、結合しとく
        this.animation.setUpdatedAt(new Date());

        // Shifted options and shifted cells form the first list. The new layer options followed by
        // the new cells form the list after the null.
        return new DrawUpdate(this, true, CollectionsKt.plus((Iterable) drawUpdateOptions, (Iterable) drawUpdates),
                null,
                CollectionsKt.plus((Iterable) ListsKt.listOf(animationLayerOptions), (Iterable) newAnimationCells), 8, null);
    }

    /**
     * Inserts a frame at index, with one new cell per image and its own options carrying
     * frameSeconds, after moving every later frame's cells and options down the timeline by one.
     */
    public final DrawUpdate addFrame(int index, List<Bitmap> frameCellImages, float frameSeconds, boolean makeFrameActive) {
        Intrinsics.checkNotNullParameter(frameCellImages, "frameCellImages");
        // As with layers, a frame inserted at or before the active frame moves the active index up
        // by one so the same frame stays selected. For example, active 0 and insertion at 0 gives
        // active 1.
        if (makeFrameActive) {
            this.animation.setActiveFrameIndex(index);
        } else {
            if (index <= this.animation.getActiveFrameIndex()) {
                Animation animation = this.animation;
                animation.setActiveFrameIndex(animation.getActiveFrameIndex() + 1);
            }
        }

        AnimationFrameOptions animationFrameOptions = new AnimationFrameOptions(0, this.animation.getId(), index, frameSeconds, 1, null);

        List drawUpdateOptions = new ArrayList();
        List<AnimationFrameOptions> shiftedOptions = new ArrayList<>();
        for (AnimationFrameOptions options : this.frameOptionsList) {
            if (options.getFrameIndex() >= index) {
                shiftedOptions.add(options);
            }
        }
        for (AnimationFrameOptions animationFrameOptions2 : shiftedOptions) {
            animationFrameOptions2.setFrameIndex(animationFrameOptions2.getFrameIndex() + 1);
            drawUpdateOptions.add(animationFrameOptions2);
        }
        // The insert needs index between 0 and the current list size, matching the frame positions
        // that already exist.
        this.frameOptionsList = CollectionsKt.toMutableList(this.frameOptionsList);
        this.frameOptionsList.add(index, animationFrameOptions);

        List drawUpdateCells = new ArrayList();
        List<AnimationCell> shiftedCells = new ArrayList<>();
        for (AnimationCell animationCell : this.cells) {
            if (animationCell.getFrameIndex() >= index) {
                shiftedCells.add(animationCell);
            }
        }
        for (AnimationCell animationCell : shiftedCells) {
            // The incremented frame is computed once and used for both the cell and its update
            // record.
            int frame = animationCell.getFrameIndex() + 1;
            animationCell.setFrameIndex(frame);
            drawUpdateCells.add(new DrawUpdateCell(frame, animationCell.getLayerIndex()));
        }

        Iterable<Bitmap> frameCellImages2 = frameCellImages;
        Collection<AnimationCell> newAnimationCells = new ArrayList<>(IterablesKt.collectionSizeOrDefault(frameCellImages2, 10));
        int i = 0;
        for (Bitmap bitmap : frameCellImages2) {
            int nextIndex = i + 1;
            if (i < 0) {
                ListsKt.throwIndexOverflow();
            }
            // An image's place in frameCellImages becomes its layer index, so three images fill
            // layers 0, 1 and 2 of the new frame; the list should follow layer order.
            int layer = i;
            newAnimationCells.add(new AnimationCell(0, this.animation.getId(), index, layer,
                    this.animation.getWidth(), this.animation.getHeight(), "", BitmapUtils.toByteArray(bitmap), 1, null));
            i = nextIndex;
        }
        this.cells = CollectionsKt.plus(newAnimationCells, (Iterable<? extends AnimationCell>)this.cells);                            // 追加分があるから、結合しとく
        this.animation.setUpdatedAt(new Date());

        // Result lists the shifted frame options and cells, then separately the new options and
        // new cells.
        return new DrawUpdate(this, true, CollectionsKt.plus((Iterable) drawUpdateOptions, (Iterable) drawUpdateCells),
                null,
                CollectionsKt.plus((Iterable) ListsKt.listOf(animationFrameOptions), (Iterable) newAnimationCells), 8, null);
    }

    /**
     * Moves the frame at oldIndex to newIndex and slides the frames in between by one toward the
     * gap. For example, old 3 and new 1 turns frames 1 and 2 into 2 and 3, and frame 3 into 1.
     * When both indices are equal, neither shift loop runs.
     */
    public final DrawUpdate changeFrameIndex(int oldIndex, int newIndex) {
        List updateCells = new ArrayList();
        List updateFrames = new ArrayList();

        // The moving frame's cells are captured before any shifting, because the first shift moves
        // a neighbour frame's cells onto oldIndex and they could no longer be told apart.
        List<AnimationCell> targetCells = getCells(oldIndex);
        // Only the first options entry with oldIndex triggers the move; the method returns from
        // inside this loop.
        for (AnimationFrameOptions frameOptions : frameOptionsList) {
            if (frameOptions.getFrameIndex() == oldIndex) {
                // Moving toward the start means frames newIndex through oldIndex-1 each move up by
                // one.
                if (oldIndex > newIndex) {
                    // Runs downward from oldIndex-1 so each frame lands on an index already
                    // handled. Running upward would shift frame newIndex onto newIndex+1, and the
                    // next getCells and options search would pick it up and shift it twice.
                    for (int i = oldIndex - 1; i >= newIndex; i--) {
                        List<AnimationCell> animationCellList = getCells(i);
                        for (AnimationCell animationCell : animationCellList) {
                            animationCell.setFrameIndex(i + 1);
                        }
                        List drawUpdateCells = new ArrayList(IterablesKt.collectionSizeOrDefault(animationCellList, 10));
                        for (AnimationCell animationCell2 : animationCellList) {
                            drawUpdateCells.add(new DrawUpdateCell(animationCell2.getFrameIndex(), animationCell2.getLayerIndex()));
                        }
                        updateCells.addAll(drawUpdateCells);

                        AnimationFrameOptions shiftedOptions = null;
                        for (AnimationFrameOptions options : frameOptionsList) {
                            if (options.getFrameIndex() == i) {
                                shiftedOptions = options;
                                break;
                            }
                        }
                        if (shiftedOptions == null) {
                            // A frame between the two indices with no options entry aborts the
                            // move, leaving the cells and options shifted so far at their new
                            // indices.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        shiftedOptions.setFrameIndex(i + 1);
                        updateFrames.add(shiftedOptions);
                    }
                } else {
                    // Moving toward the end means frames oldIndex+1 through newIndex each move
                    // down by one. Running upward lands each frame on an index already processed,
                    // or on oldIndex, whose cells were captured earlier.
                    for (int i = oldIndex + 1; i <= newIndex; i++) {
                        List<AnimationCell> animationCellList = getCells(i);
                        for (AnimationCell animationCell : animationCellList) {
                            animationCell.setFrameIndex(i - 1);
                        }
                        List drawUpdateCells = new ArrayList(IterablesKt.collectionSizeOrDefault(animationCellList, 10));
                        for (AnimationCell animationCell2 : animationCellList) {
                            drawUpdateCells.add(new DrawUpdateCell(animationCell2.getFrameIndex(), animationCell2.getLayerIndex()));
                        }
                        updateCells.addAll(drawUpdateCells);

                        AnimationFrameOptions shiftedOptions = null;
                        for (AnimationFrameOptions options : frameOptionsList) {
                            if (options.getFrameIndex() == i) {
                                shiftedOptions = options;
                                break;
                            }
                        }
                        if (shiftedOptions == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        shiftedOptions.setFrameIndex(i - 1);
                        updateFrames.add(shiftedOptions);
                    }
                }
                // Only now does the captured frame take newIndex, after the slot has been vacated
                // by the shifts above.
                List<AnimationCell> animationCellList = targetCells;
                for (AnimationCell animationCell2 : animationCellList) {
                    animationCell2.setFrameIndex(newIndex);
                }
                List<AnimationCell> animationCellList4 = targetCells;
                List drawUpdateCells = new ArrayList(IterablesKt.collectionSizeOrDefault(animationCellList4, 10));
                for (AnimationCell animationCell2 : animationCellList4) {
                    drawUpdateCells.add(new DrawUpdateCell(animationCell2.getFrameIndex(), animationCell2.getLayerIndex()));
                }
                updateCells.addAll(drawUpdateCells);

                frameOptions.setFrameIndex(newIndex);
                updateFrames.add(frameOptions);

                // Keeps the same frame selected. For example, moving 4 to 1 with active 2 gives
                // active 3, and moving 1 to 4 with active 3 gives active 2.
                if (oldIndex == this.animation.getActiveFrameIndex()) {
                    this.animation.setActiveFrameIndex(newIndex);
                } else if (newIndex <= this.animation.getActiveFrameIndex() && this.animation.getActiveFrameIndex() < oldIndex) {
                    this.animation.setActiveFrameIndex(this.animation.getActiveFrameIndex() + 1);
                } else if (oldIndex + 1 <= this.animation.getActiveFrameIndex() && this.animation.getActiveFrameIndex() <= newIndex) {
                    this.animation.setActiveFrameIndex(this.animation.getActiveFrameIndex() - 1);
                }

                this.animation.setUpdatedAt(new Date());
                // Both the options and the cells that moved are reported as changed; nothing is
                // created or removed.
                return new DrawUpdate(this, true, CollectionsKt.plus(updateFrames, updateCells), null, null, 24, null);
            }
        }
        // Reached only when no frame options entry has oldIndex, before any cell or option has
        // been changed.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public Bitmap createActiveFrameImage() {
        return createFrameImage(animation.getActiveFrameIndex());
    }

    @Override
    public List<DPLayer> createActiveLayers() {
        // Builds one DPLayer for each cell of the active frame, in ascending layer order, from
        // that layer's options.
        Collection<AnimationCell> activeCells = new ArrayList<>();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getFrameIndex() == animation.getActiveFrameIndex()) {
                activeCells.add(animationCell);
            }
        }
        Iterable<AnimationCell> animationCellList = CollectionsKt.sortedWith(new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComposableLambdas.compareValues(((AnimationCell) obj).getLayerIndex(), ((AnimationCell) obj2).getLayerIndex());
            }
        }, activeCells);
        List<DPLayer> layers = new ArrayList<>(IterablesKt.collectionSizeOrDefault(animationCellList, 10));
        for (AnimationCell animationCell : animationCellList) {
            AnimationLayerOptions animationLayerOptions = null;
            for (AnimationLayerOptions options : layerOptionsList) {
                if (options.getLayerIndex() == animationCell.getLayerIndex()) {
                    animationLayerOptions = options;
                    break;
                }
            }
            // A cell whose layer index has no options entry makes the whole call throw.
            if (animationLayerOptions != null) {
                layers.add(new DPLayer(animationCell.getBitmap(), animationLayerOptions.isVisible(), false, animationLayerOptions.getTransparency()));
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        return layers;
    }

    /**
     * Composes one frame into a new bitmap of the animation's size: the background colour first,
     * then each visible cell's image at the origin.
     */
    public final Bitmap createFrameImage(int frameIndex) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int width = animation.getWidth();
        int height = animation.getHeight();

        // ARGB_8888 gives every pixel its own alpha channel, which the per-layer transparency
        // blending below relies on.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(animation.getBackgroundColor());
        paint.setAntiAlias(false);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(false);
        // The fill is drawn before any cell, so transparent cell pixels show the background
        // colour.
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        // getCells returns cells sorted by layer index, so lower layers are painted first and
        // higher layers cover them.
        for (AnimationCell animationCell : getCells(frameIndex)) {
            if (isVisible(animationCell.getLayerIndex())) {
                Bitmap bitmap = animationCell.getBitmap();
                // Transparency is stored as 0 for opaque to 1 for invisible and inverted into a
                // paint alpha. For example, 0.25 gives (1 - 0.25) * 255 = 191.25, cast to 191. The
                // one paint is reused, with its alpha reset for each cell.
                paint2.setAlpha((int) ((1.0f - getTransparency(animationCell.getLayerIndex())) * 255.0f));
                Unit unit = Unit.INSTANCE;
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
            }
        }
        // The composed bitmap is encoded to PNG and decoded again, so the caller receives the
        // decoded bitmap, not the canvas's backing one. PNG is lossless and Android ignores the
        // quality argument for it.
        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Bitmap bitmap2 = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        Intrinsics.checkNotNullExpressionValue(bitmap2, "decodeByteArray(byteArray, 0, byteArray.size)");
        return bitmap2;
    }

    @Override
    public Bitmap createThumbnailImage() {
        // The thumbnail is frame 0, so this needs at least one cell on frame 0 for any layer
        // content to appear.
        return createFrameImage(0);
    }

    /**
     * Removes every cell and the options of the layer at position, then moves all higher layers
     * down by one.
     */
    public final DrawUpdate deleteAnimationLayer(int position) {
        // Deleting at or below the active layer moves the active index down, clamped at 0. For
        // example, active 3 and delete 1 gives 2, and active 0 and delete 0 stays 0.
        if (position <= this.animation.getActiveLayerIndex()) {
            Animation animation = this.animation;
            animation.setActiveLayerIndex(Math.max(0, animation.getActiveLayerIndex() - 1));
        }
        // The removed cells are kept so they can be returned as removed records.
        List<AnimationCell> animationCellList = new ArrayList<>();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getLayerIndex() == position) {
                animationCellList.add(animationCell);
            }
        }

        List<AnimationCell> remainingCells = new ArrayList<>();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getLayerIndex() != position) {
                remainingCells.add(animationCell);
            }
        }
        cells = remainingCells;
        List updateCell = new ArrayList();
        // Runs over the already-filtered list, so only surviving cells above the removed layer are
        // renumbered and reported.
        for (AnimationCell animationCell : cells) {
            if (animationCell.getLayerIndex() > position) {
                int layer = animationCell.getLayerIndex() - 1;
                animationCell.setLayerIndex(layer);
                updateCell.add(new DrawUpdateCell(animationCell.getFrameIndex(), layer));
            }
        }

        List<AnimationLayerOptions> animationLayerOptions = new ArrayList<>();
        for (AnimationLayerOptions options : layerOptionsList) {
            if (options.getLayerIndex() == position) {
                animationLayerOptions.add(options);
            }
        }

        List<AnimationLayerOptions> remainingOptions = new ArrayList<>();
        for (AnimationLayerOptions options : layerOptionsList) {
            if (options.getLayerIndex() != position) {
                remainingOptions.add(options);
            }
        }
        layerOptionsList = remainingOptions;
        List updateOption = new ArrayList();
        for (AnimationLayerOptions animationLayerOptions2 : layerOptionsList) {
            if (animationLayerOptions2.getLayerIndex() > position) {
                animationLayerOptions2.setLayerIndex(animationLayerOptions2.getLayerIndex() - 1);
                updateOption.add(animationLayerOptions2);
            }
        }

        this.animation.setUpdatedAt(new Date());

        // The renumbered options and cells form the first list. The removed layer's options and
        // cells form the second list.
        return new DrawUpdate(this, true, CollectionsKt.plus((Iterable) updateOption, (Iterable) updateCell),
                CollectionsKt.plus((Iterable) animationLayerOptions, (Iterable) animationCellList)
                , null, 16, null);
    }

    /**
     * Removes every cell and the options of the frame at index, then closes the gap by moving
     * later frames down by one.
     */
    public final DrawUpdate deleteFrame(int index) {
        // Same clamp as layer deletion. For example, active 5 and delete 2 gives 4, and deleting
        // frame 0 while frame 0 is active keeps 0.
        if (index <= this.animation.getActiveFrameIndex()) {
            Animation animation = this.animation;
            animation.setActiveFrameIndex(Math.max(0, animation.getActiveFrameIndex() - 1));
        }

        List<AnimationCell> animationCellList = new ArrayList<>();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getFrameIndex() == index) {
                animationCellList.add(animationCell);
            }
        }

        List<AnimationCell> remainingCells = new ArrayList<>();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getFrameIndex() != index) {
                remainingCells.add(animationCell);
            }
        }
        cells = remainingCells;
        List updatedCells = new ArrayList();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getFrameIndex() > index) {
                int frame = animationCell.getFrameIndex() - 1;
                animationCell.setFrameIndex(frame);
                updatedCells.add(new DrawUpdateCell(frame, animationCell.getLayerIndex()));
            }
        }

        List<AnimationFrameOptions> animationFrameOptions = new ArrayList<>();
        for (AnimationFrameOptions options : frameOptionsList) {
            if (options.getFrameIndex() == index) {
                animationFrameOptions.add(options);
            }
        }

        List<AnimationFrameOptions> remainingOptions = new ArrayList<>();
        for (AnimationFrameOptions options : frameOptionsList) {
            if (options.getFrameIndex() != index) {
                remainingOptions.add(options);
            }
        }
        frameOptionsList = remainingOptions;
        List updateOptions = new ArrayList();
        for (AnimationFrameOptions animationFrameOptions2 : frameOptionsList) {
            if (animationFrameOptions2.getFrameIndex() > index) {
                animationFrameOptions2.setFrameIndex(animationFrameOptions2.getFrameIndex() - 1);
                updateOptions.add(animationFrameOptions2);
            }
        }

        this.animation.setUpdatedAt(new Date());

        // Renumbered frame options and cells are reported as changed, the deleted frame's options
        // and cells as removed.
        return new DrawUpdate(this, true, CollectionsKt.plus((Iterable) updateOptions, (Iterable) updatedCells),
                CollectionsKt.plus((Iterable) animationFrameOptions, (Iterable) animationCellList)
                , null, 16, null);
    }

    @Override
    public int getActiveFrameIndex() {
        return animation.getActiveFrameIndex();
    }

    @Override
    public int getActiveLayerIndex() {
        return animation.getActiveLayerIndex();
    }

    public final Animation getAnimation() {
        return animation;
    }

    @Override
    public int getBackgroundColor() {
        return animation.getBackgroundColor();
    }

    /**
     * Linear search for the first cell at the given frame and layer; a missing pair throws
     * NoSuchElementException instead of returning null.
     */
    public final AnimationCell getCell(int frameIndex, int layerIndex) {
        AnimationCell animationCellIt = null;
        for (AnimationCell it : cells) {
            if (it.getFrameIndex() == frameIndex && it.getLayerIndex() == layerIndex) {
                animationCellIt = it;
                break;
            }
        }
        if (animationCellIt != null) {
            return animationCellIt;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Combines two different sources: layers come from the options list and frames from the
     * highest cell frame index. For example, 3 layer options and cells up to frame 4 give 15.
     */
    public final int getCellCount() {
        return getLayerCount() * getFrameCount();
    }

    /**
     * Returns the live list held in the field, which the edit methods mutate or replace.
     */
    public final List<AnimationCell> getCells() {
        return cells;
    }

    /**
     * Returns the frame's cells sorted ascending by layer index, the order that createFrameImage
     * and changeFrameIndex rely on.
     */
    public final List<AnimationCell> getCells(int frameIndex) {
        Collection<AnimationCell> frameCells = new ArrayList<>();
        for (AnimationCell animationCell : cells) {
            if (animationCell.getFrameIndex() == frameIndex) {
                frameCells.add(animationCell);
            }
        }
        return CollectionsKt.sortedWith(new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComposableLambdas.compareValues(((AnimationCell) obj).getLayerIndex(), ((AnimationCell) obj2).getLayerIndex());
            }
        }, frameCells);
    }

    @Override
    public Date getCreatedAt() {
        return animation.getCreatedAt();
    }

    @Override
    public DPDrawSize getDrawSize() {
        return new DPDrawSize(animation.getWidth(), animation.getHeight());
    }

    /**
     * Frame count is the highest frameIndex among all cells plus one, not the number of distinct
     * frames. For example, cells only on frames 0 and 2 give 3.
     */
    public final int getFrameCount() {
        Iterator<AnimationCell> iterator = cells.iterator();
        AnimationCell maxBy;
        if (!iterator.hasNext()) {
            maxBy = null;
        } else {
            maxBy = iterator.next();
            if (iterator.hasNext()) {
                int frame = maxBy.getFrameIndex();
                do {
                    AnimationCell next = iterator.next();
                    int nextFrame = next.getFrameIndex();
                    if (frame < nextFrame) {
                        maxBy = next;
                        frame = nextFrame;
                    }
                } while (iterator.hasNext());
            }
        }
        // With no cells at all, maxBy is still null when it reaches this check, so the count needs
        // at least one cell.
        Intrinsics.checkNotNull(maxBy);
        return maxBy.getFrameIndex() + 1;
    }

    public final List<AnimationFrameOptions> getFrameOptionsList() {
        return frameOptionsList;
    }

    /**
     * The animation-wide frame duration. When it is 0, one is derived and written back into the
     * animation through updateFrameSeconds, so this getter can change state. With framesPerSeconds
     * 4 it stores 1 / 4 = 0.25.
     */
    public final float getFrameSeconds() {
        if (animation.getFrameSeconds() == 0.0f) {
            if (animation.getFramesPerSeconds() == 0) {              // 0の場合はdefaultを取得しに行く
                updateFrameSeconds(0.3f);
            } else {
                updateFrameSeconds(1.0f / animation.getFramesPerSeconds());
            }
        }
        return animation.getFrameSeconds();
    }

    /**
     * A frame's own duration wins, and a stored 0 means it has none and falls back to the
     * animation-wide value.
     */
    public final float getFrameSeconds(int frameIndex) {
        float seconds = getRawFrameSeconds(frameIndex);
        if (seconds == 0.0f) {
            seconds = getFrameSeconds();
        }
        return seconds;
    }

    /**
     * Builds one AnimationFrame per index from 0 up to getFrameCount, each with its duration,
     * whether that duration is its own, and its cells in layer order.
     */
    public final List<AnimationFrame> getFrames() {
        float frameSeconds;
        boolean hasOwnSeconds;
        List<AnimationFrame> list = new ArrayList();
        int i = 0;
        int frameCount = getFrameCount();
        while (i < frameCount) {
            int nextIndex = i + 1;
            AnimationFrameOptions animationFrameOptions = null;
            for (AnimationFrameOptions options : frameOptionsList) {
                if (options.getFrameIndex() == i) {
                    animationFrameOptions = options;
                    break;
                }
            }
            if (animationFrameOptions != null) {
                float seconds = animationFrameOptions.getSeconds();
                // A seconds value of 0 marks a frame with no own duration; it gets the animation
                // default and hasOwnSeconds false.
                if (seconds == 0.0f) {
                    frameSeconds = getFrameSeconds();
                    hasOwnSeconds = false;
                } else {
                    frameSeconds = seconds;
                    hasOwnSeconds = true;
                }
                list.add(new AnimationFrame(i, frameSeconds, hasOwnSeconds, getCells(i)));
                i = nextIndex;
            } else {
                // Any index below the frame count that lacks an options entry aborts the whole
                // list.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        return list;
    }

    @Override
    public byte[] getImageData(int frameIndex, int layerIndex) {
        // Throws through getCell when the frame and layer pair has no cell.
        return getCell(frameIndex, layerIndex).getImage();
    }

    @Override
    public int getLayerCount() {
        // Counted from the options records, so a layer with options but no cells still counts.
        return layerOptionsList.size();
    }

    public final AnimationLayerOptions getLayerOptions(final int layerIndex) {
        for (AnimationLayerOptions animationLayerOptions : layerOptionsList) {
            if (animationLayerOptions.getLayerIndex() == layerIndex) {
                 return animationLayerOptions;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final List<AnimationLayerOptions> getLayerOptionsList() {
        return layerOptionsList;
    }

    @Override
    public int getOdaiId() {
        return animation.getOdaiId();
    }

    @Override
    public int getTortaNorId() {
        return animation.getTortaNorId();
    }

    @Override
    public DPPalette getPalette() {
        return DPPalette.Companion.create(animation.getColors());
    }

    /**
     * Returns the stored value, including 0, without any fallback; an index with no options
     * throws.
     */
    public final float getRawFrameSeconds(int frameIndex) {
        float seconds;

        for (AnimationFrameOptions frameOptions : frameOptionsList) {
            if (frameOptions.getFrameIndex() == frameIndex) {
                seconds = frameOptions.getSeconds();
                return seconds;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public String getShareText() {
        return DrawCompatible.DefaultImpls.getShareText(this);
    }

    @Override
    public List<String> getTags() {
        return DrawCompatible.DefaultImpls.getTags(this);
    }

    @Override
    public String getTagsJson() {
        return animation.getTagsJson();
    }

    @Override
    public String getTitle(){
        return animation.getTitle();
    }

    /**
     * Returns the first matching layer's transparency; an unknown index throws, which also aborts
     * createFrameImage.
     */
    @Override
    public float getTransparency(int layerIndex) {
        for (AnimationLayerOptions animationLayerOptions : layerOptionsList) {
            if (animationLayerOptions.getLayerIndex() == layerIndex) {
                return animationLayerOptions.getTransparency();
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public Date getUpdatedAt() {
        return animation.getUpdatedAt();
    }

    @Override
    public int getUserEventId() {
        return animation.getUserEventId();
    }

    @Override
    public boolean isJoinedOdai() {
        return DrawCompatible.DefaultImpls.isJoinedOdai(this);
    }

    @Override
    public boolean isJoinedTortaNor() {
        return DrawCompatible.DefaultImpls.isJoinedTortaNor(this);
    }

    @Override
    public boolean isJoinedUserEvent() {
        return DrawCompatible.DefaultImpls.isJoinedUserEvent(this);
    }

    /**
     * First matching layer's flag; createFrameImage checks this before drawing each cell.
     */
    @Override
    public boolean isVisible(int layerIndex) {
        for (AnimationLayerOptions animationLayerOptions : layerOptionsList) {
            if (animationLayerOptions.getLayerIndex() == layerIndex) {
                return animationLayerOptions.isVisible();
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }


    /**
     * Moves the layer at oldIndex to newIndex and slides the layers in between by one. For
     * example, old 0 and new 2 turns layer 0 into 2, layer 1 into 0 and layer 2 into 1.
     */
    public final DrawUpdate moveLayer(int oldIndex, int newIndex) {
        animation.setUpdatedAt(new Date());
        // Same rule as changeFrameIndex, so the active selection follows its layer. For example,
        // moving 0 to 2 with active 1 gives active 0.
        if (oldIndex == animation.getActiveLayerIndex()) {
            animation.setActiveLayerIndex(newIndex);
        } else if (oldIndex + 1 <= animation.getActiveLayerIndex() && animation.getActiveLayerIndex() <= newIndex) {
            animation.setActiveLayerIndex(animation.getActiveLayerIndex() - 1);
        } else if (newIndex <= animation.getActiveLayerIndex() && animation.getActiveLayerIndex() < oldIndex) {
            animation.setActiveLayerIndex(animation.getActiveLayerIndex() + 1);
        }

        List updateCell = new ArrayList();

        // One pass is enough here because each cell's original index is read once and the three
        // ranges do not overlap, so no record can be shifted twice. Records outside the range are
        // skipped and not reported.
        for (AnimationCell animationCell : cells) {
            if (animationCell.getLayerIndex() == oldIndex) {
                animationCell.setLayerIndex(newIndex);
            } else if (oldIndex + 1 <= animationCell.getLayerIndex() && animationCell.getLayerIndex() <= newIndex) {
                animationCell.setLayerIndex(animationCell.getLayerIndex() - 1);
            } else if (newIndex <= animationCell.getLayerIndex() && animationCell.getLayerIndex() < oldIndex) {
                animationCell.setLayerIndex(animationCell.getLayerIndex() + 1);
            } else {
                continue;
            }
            updateCell.add(animationCell.toUpdateCell());
        }

        List updateOption = new ArrayList();

        for (AnimationLayerOptions animationLayerOptions : layerOptionsList) {
            if (animationLayerOptions.getLayerIndex() == oldIndex) {
                animationLayerOptions.setLayerIndex(newIndex);
            } else if (oldIndex + 1 <= animationLayerOptions.getLayerIndex() && animationLayerOptions.getLayerIndex() <= newIndex) {
                animationLayerOptions.setLayerIndex(animationLayerOptions.getLayerIndex() - 1);
            } else if (newIndex <= animationLayerOptions.getLayerIndex() && animationLayerOptions.getLayerIndex() < oldIndex) {
                animationLayerOptions.setLayerIndex(animationLayerOptions.getLayerIndex() + 1);
            } else {
                continue;
            }
            updateOption.add(animationLayerOptions);
        }
        // Moved options and moved cells are reported together as changed; nothing is created or
        // removed.
        return new DrawUpdate(this, true, CollectionsKt.plus((Iterable) updateOption, (Iterable) updateCell),
                null, null, 24, null);
    }

    /**
     * Sets the animation's new size and replaces the image and size of each cell named in
     * cellImages.
     */
    public final DrawUpdate resize(DPDrawSize newDrawSize, List<DPCellByteArray> cellImages) {
        Intrinsics.checkNotNullParameter(newDrawSize, "newDrawSize");
        Intrinsics.checkNotNullParameter(cellImages, "cellImages");
        animation.setUpdatedAt(new Date());
        animation.setWidth(newDrawSize.getWidth());
        animation.setHeight(newDrawSize.getHeight());
        // A cellImages entry with no matching cell throws partway through, after the animation
        // size and any earlier cells have already been updated.
        for (DPCellByteArray dpCellByteArray : cellImages) {
            AnimationCell cell = getCell(dpCellByteArray.getFrameIndex(), dpCellByteArray.getLayerIndex());
            cell.setWidth(newDrawSize.getWidth());
            cell.setHeight(newDrawSize.getHeight());
            cell.setImage(dpCellByteArray.getByteArray());
        }
        // Every cell is reported as changed, including those that had no entry in cellImages.
        Iterable<AnimationCell> animationCells = cells;
        List drawUpdateCells = new ArrayList(IterablesKt.collectionSizeOrDefault(animationCells, 10));
        for (AnimationCell animationCell : animationCells) {
            drawUpdateCells.add(new DrawUpdateCell(animationCell.getFrameIndex(), animationCell.getLayerIndex()));
        }
        return new DrawUpdate(this, true, drawUpdateCells, null, null, 24, null);
    }

    /**
     * The setters swap in a caller's list by reference, replacing whatever the edit methods had
     * built.
     */
    public final void setCells(List<AnimationCell> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.cells = list;
    }

    public final void setFrameOptionsList(List<AnimationFrameOptions> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.frameOptionsList = list;
    }

    public final void setLayerOptionsList(List<AnimationLayerOptions> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.layerOptionsList = list;
    }

    /**
     * Changes only the selection and, unlike the structural edits, leaves updatedAt unchanged.
     */
    public final DrawUpdate updateActiveFrameIndex(int index) {
        animation.setActiveFrameIndex(index);
        return new DrawUpdate(this, true, null, null, null, 28, null);
    }

    @Override
    public DrawUpdate updateActiveLayerIndex(int index) {
        animation.setActiveLayerIndex(index);
        return new DrawUpdate(this, true, null, null, null, 28, null);
    }

    @Override
    public DrawUpdate updateBackgroundColor(int color) {
        animation.setBackgroundColor(color);
        animation.setUpdatedAt(new Date());
        return new DrawUpdate(this, true, null, null, null, 28, null);
    }

    /**
     * Sets the animation-wide duration that getFrameSeconds falls back to; a 0 here makes the next
     * getFrameSeconds call derive a value again.
     */
    public final DrawUpdate updateFrameSeconds(float seconds) {
        animation.setFrameSeconds(seconds);
        return new DrawUpdate(this, true, null, null, null, 28, null);
    }


    /**
     * Stores the duration on the first options entry for frameIndex and reports only that entry.
     * Unlike most edits it passes false as the second argument and leaves updatedAt unchanged.
     */
    public final DrawUpdate updateFrameSeconds(final int frameIndex, float seconds) {
        for (AnimationFrameOptions animationFrameOptions : frameOptionsList) {
            if (animationFrameOptions.getFrameIndex() == frameIndex) {
                animationFrameOptions.setSeconds(seconds);
                List<AnimationFrameOptions> targetFrames = ListsKt.listOf(animationFrameOptions);          // updateしたいのをlistでうまくupdateにつっこむ
                return new DrawUpdate(this, false, targetFrames, null, null, 24, null);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public DrawUpdate updateImageData(final int frameIndex, int layerIndex, byte[] imageData) {
        Intrinsics.checkNotNullParameter(imageData, "imageData");
        getCell(frameIndex, layerIndex).setImage(imageData);
        animation.setUpdatedAt(new Date());
        List<DrawUpdateCell> targetCells = ListsKt.listOf(new DrawUpdateCell(frameIndex, layerIndex));            // updateしたいのをlistでうまくupdateにつっこむ
        return new DrawUpdate(this, true, targetCells, null, null, 24, null);
    }

    @Override
    public DrawUpdate updatePalette(DPPalette palette) {
        Intrinsics.checkNotNullParameter(palette, "palette");
        // The palette is stored on the animation as its string colour form; getPalette rebuilds a
        // DPPalette from that form.
        animation.setColors(palette.stringColors());
        animation.setUpdatedAt(new Date());
        return new DrawUpdate(this, true, null, null, null, 28, null);
    }

    @Override
    public DrawUpdate updateTitle(String newTitle) {
        Intrinsics.checkNotNullParameter(newTitle, "newTitle");
        animation.setTitle(newTitle);
        return new DrawUpdate(this, true, null, null, null, 28, null);
    }

    @Override
    public DrawUpdate updateTransparency(final int layerIndex, float transparency) {
        // updatedAt is stamped before the lookup, so it changes even when no layer matches and the
        // method throws.
        animation.setUpdatedAt(new Date());
        for (AnimationLayerOptions animationLayerOptions : layerOptionsList) {
            if (animationLayerOptions.getLayerIndex() == layerIndex) {
                animationLayerOptions.setTransparency(transparency);
                List<AnimationLayerOptions> targetLayers = ListsKt.listOf(animationLayerOptions);          // updateしたいのをlistでうまくupdateにつっこむ
                return new DrawUpdate(this, true, targetLayers, null, null, 24, null);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public DrawUpdate updateVisible(final int layerIndex, boolean visible) {
        // Sets visibility on the first options entry for layerIndex and stamps updatedAt; an
        // unknown index throws before any change.
        for (AnimationLayerOptions animationLayerOptions : layerOptionsList) {
            if (animationLayerOptions.getLayerIndex() == layerIndex) {
                animationLayerOptions.setVisible(visible);
                animation.setUpdatedAt(new Date());
                for (AnimationLayerOptions animationLayerOptions2 : layerOptionsList) {
                    if (animationLayerOptions2.getLayerIndex() == layerIndex) {
                        List<AnimationLayerOptions> targetLayers = ListsKt.listOf(animationLayerOptions2);          // updateしたいのをlistでうまくupdateにつっこむ
                        return new DrawUpdate(this, true, targetLayers, null, null, 24, null);
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
