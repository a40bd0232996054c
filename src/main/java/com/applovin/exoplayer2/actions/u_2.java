/*
 * Holds a mode number and three fields whose meaning depends on the method called. As a
 * completable task it renames a stored palette. As a bitmap source it either reduces an image to a
 * few colors by clustering (mode 2) or renders a pixel selection into a color map and a scaled
 * border mask (any other mode). Both bitmap paths do all their work inside subscribe and emit once
 * at the end. The forwarding callback passes the fields to a static helper.
 */
package com.applovin.exoplayer2.actions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.applovin.exoplayer2.ab_2;

import app.color.Point2;
import app.color.PointPixel;
import app.color.Rect2;
import app.color.SelectionImage;
import app.colorconvert.ClusterColorConverter;

import base.Pair;

import collections.CollectionSize;
import collections.ListUtils;

import completable.CompletableCreate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.service.localdata.Palette;
import net.garvalor.norlalia.service.localdata.PaletteDao;

import palette3.PaletteUpdaterImpl;

import rx.CanvasActionTask;
import rx.DrawCommand;

import single.SingleCreate;

public final class u_2 implements com.applovin.exoplayer2.l.p_2.a_2, CanvasActionTask, DrawCommand {
    public final int c;
    public final Object e;
    public final Object f;
    public final int d;

    /**
     * The argument order differs from the field order: the first argument becomes d and the fourth
     * becomes the mode c.
     */
    public u_2(int first, Object second, Object third, int fourth) {
        this.c = fourth;
        this.e = second;
        this.f = third;
        this.d = first;
    }

    @Override
    public final void subscribe(CompletableCreate.Emitter emitter) {
        // Loads the palette with id d, sets its title to f, writes it back through the same dao,
        // and only then signals completion.
        PaletteUpdaterImpl paletteUpdaterImpl = (PaletteUpdaterImpl) this.e;
        String str = (String) this.f;
        int i = this.d;
        PaletteDao paletteDao = paletteUpdaterImpl.paletteDao;
        Palette findById = paletteDao.findById(i);
        findById.setTitle(str);
        paletteDao.updateAll(findById);
        emitter.onComplete();
    }

    @Override
    public final void subscribe(SingleCreate.BitmapSink emitter) {
        switch (this.c) {
            case 2: {
                // reduces the scaled image to at most this.d colors by iterative clustering
                int colorCount = this.d;
                Bitmap bitmap = (Bitmap) this.e;
                DPDrawSize dPDrawSize = (DPDrawSize) this.f;
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, dPDrawSize.getWidth(), dPDrawSize.getHeight(), false);
                // The LinkedHashSet keeps each distinct ARGB value once, in the order first seen
                // while scanning column by column.
                Set<Integer> linkedHashSet = new LinkedHashSet<>();
                int width = createScaledBitmap.getWidth();
                for (int x = 0; x < width; x++) {
                    int height = createScaledBitmap.getHeight();
                    for (int y = 0; y < height; y++) {
                        linkedHashSet.add(Integer.valueOf(createScaledBitmap.getPixel(x, y)));
                    }
                }
                List colors = ListUtils.toMutableList(linkedHashSet);
                // Shuffling picks random distinct seeds, so two runs on the same image can give
                // different clusterings.
                Collections.shuffle(colors);
                // The seed count is capped at the number of distinct colors. For example, asking
                // for 16 colors on a 5-color image gives 5 clusters.
                int min = Math.min(colorCount, linkedHashSet.size());
                int[] seeds = ListUtils.toIntArray(((ArrayList) colors).subList(0, min));
                ArrayList<ClusterColorConverter.ClusterAccumulator> clusters = new ArrayList<>(seeds.length);
                int seedIndex = 0;
                for (int seed : seeds) {
                    // Only the red, green and blue bytes are kept, so alpha plays no part in
                    // clustering.
                    ClusterColorConverter.ClusterPixel clusterPixel = new ClusterColorConverter.ClusterPixel((seed >> 16) & 255, (seed >> 8) & 255, (seed >> 0) & 255);
                    // Each cluster's index equals its position in the list. This is what lets
                    // clusters.get(assignment) find the right cluster later.
                    clusters.add(new ClusterColorConverter.ClusterAccumulator(seedIndex, clusterPixel));
                    seedIndex++;
                }
                // Pixels are stored row by row, so position y*width+x here matches the index used
                // in assignments.
                ArrayList pixels = new ArrayList();
                int height2 = dPDrawSize.getHeight();
                for (int y = 0; y < height2; y++) {
                    int width2 = dPDrawSize.getWidth();
                    for (int x = 0; x < width2; x++) {
                        int pixel = createScaledBitmap.getPixel(x, y);
                        pixels.add(new ClusterColorConverter.ClusterPixel((pixel >> 16) & 255, (pixel >> 8) & 255, (pixel >> 0) & 255));
                    }
                }
                Integer[] assignments = new Integer[dPDrawSize.getHeight() * dPDrawSize.getWidth()];
                for (int i = 0; i < dPDrawSize.getHeight() * dPDrawSize.getWidth(); i++) {
                    // -1 marks a pixel as not yet in any cluster, so its first assignment has no
                    // old cluster to subtract from.
                    assignments[i] = -1;
                }
                // repeat until no pixel moves to another cluster
                boolean changed = true;
                while (changed) {
                    int height3 = dPDrawSize.getHeight();
                    changed = false;
                    for (int y = 0; y < height3; y++) {
                        int width3 = dPDrawSize.getWidth();
                        for (int x = 0; x < width3; x++) {
                            int pixelIndex = (dPDrawSize.getWidth() * y) + x;
                            ClusterColorConverter.ClusterPixel pixel = (ClusterColorConverter.ClusterPixel) pixels.get(pixelIndex);
                            ArrayList distances = new ArrayList(CollectionSize.sizeOrDefault(clusters));
                            for (ClusterColorConverter.ClusterAccumulator cluster : clusters) {
                                // The distance is the mean absolute channel difference. For
                                // example, pixel (10,20,30) against mean (16,20,24) gives
                                // (6+0+6)/3 = 4.
                                float distance = (Math.abs(cluster.meanB - pixel.blue) + (Math.abs(cluster.meanG - pixel.green) + Math.abs(cluster.meanR - pixel.red))) / 3.0f;
                                distances.add(new Pair(cluster, Float.valueOf(distance)));
                            }
                            Iterator iterator = distances.iterator();
                            // When colorCount is 0 there are no clusters, and this throws for the
                            // first pixel.
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            Object nearest = iterator.next();
                            if (iterator.hasNext()) {
                                float minDistance = ((Number) ((Pair) nearest).second).floatValue();
                                do {
                                    Object candidate = iterator.next();
                                    float candidateDistance = ((Number) ((Pair) candidate).second).floatValue();
                                    // Only a strictly smaller distance replaces the current best,
                                    // so on a tie the earlier cluster in the list wins.
                                    if (Float.compare(minDistance, candidateDistance) > 0) {
                                        nearest = candidate;
                                        minDistance = candidateDistance;
                                    }
                                } while (iterator.hasNext());
                            }
                            ClusterColorConverter.ClusterAccumulator clusterAccumulator = (ClusterColorConverter.ClusterAccumulator) ((Pair) nearest).first;
                            if (assignments[pixelIndex].intValue() != clusterAccumulator.index) {
                                // A moving pixel's channels are removed from its old cluster, and
                                // that cluster's mean is recomputed at once. Later pixels in the
                                // same pass therefore compare against the updated means.
                                if (assignments[pixelIndex].intValue() != -1) {
                                    ClusterColorConverter.ClusterAccumulator previous = clusters.get(assignments[pixelIndex].intValue());
                                    previous.count--;
                                    previous.sumR -= pixel.red;
                                    previous.sumG -= pixel.green;
                                    previous.sumB -= pixel.blue;
                                    previous.meanR = previous.sumR / previous.count;
                                    previous.meanG = previous.sumG / previous.count;
                                    previous.meanB = previous.sumB / previous.count;
                                }
                                assignments[pixelIndex] = Integer.valueOf(clusterAccumulator.index);
                                clusterAccumulator.addPixel(pixel);
                                // Any move triggers another full pass. The loop ends only after a
                                // pass in which no pixel changes cluster.
                                changed = true;
                            }
                        }
                    }
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Bitmap resultBitmap = Bitmap.createBitmap(createScaledBitmap.getWidth(), createScaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(false);
                int outputHeight = dPDrawSize.getHeight();
                for (int y = 0; y < outputHeight; y++) {
                    int outputWidth = dPDrawSize.getWidth();
                    for (int x = 0; x < outputWidth; x++) {
                        ClusterColorConverter.ClusterAccumulator cluster = clusters.get(assignments[(dPDrawSize.getWidth() * y) + x].intValue());
                        float sumR = cluster.sumR;
                        float count = cluster.count;
                        // Each output pixel gets its cluster's average color, truncated to
                        // integers. It is drawn as a single point with anti-aliasing off, so
                        // neighbors are not blended.
                        paint.setColor(Color.rgb((int) (sumR / count), (int) (cluster.sumG / count), (int) (cluster.sumB / count)));
                        canvas.drawPoint(x, y, paint);
                    }
                }
                resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                Set<Integer> resultColors = new LinkedHashSet<>();
                int width5 = resultBitmap.getWidth();
                for (int x = 0; x < width5; x++) {
                    int height4 = resultBitmap.getHeight();
                    for (int y = 0; y < height4; y++) {
                        // Collects the distinct colors of the result in first-seen
                        // column-by-column order. The emitted list holds at most as many colors as
                        // there are clusters.
                        resultColors.add(Integer.valueOf(resultBitmap.getPixel(x, y)));
                    }
                }
                emitter.onSuccess(new Pair(resultBitmap, ListUtils.toList(resultColors)));
                return;
            }
            default: {
                Set<PointPixel> set = (Set) this.e;
                Rect2 rect2 = (Rect2) this.f;
                if (set.isEmpty()) {
                    // An empty selection yields origin (0,0) and two 1x1 transparent bitmaps, so
                    // the consumer still receives real bitmaps.
                    Point point = new Point(0, 0);
                    Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    Bitmap createBitmap2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    emitter.onSuccess(new SelectionImage(point, createBitmap, createBitmap2));
                    return;
                }
                // colorMapBitmap is 1:1, borderMaskBitmap is scaled by this.d with a 2 pixel margin
                int scale = this.d;
                int selectionWidth = rect2.right - rect2.left;
                int selectionHeight = rect2.bottom - rect2.top;
                // The mask is scale times the selection size plus 2 pixels, which leaves room for
                // the 2-pixel overhang of the last row and column.
                Bitmap borderMaskBitmap = Bitmap.createBitmap((selectionWidth * scale) + 2, (selectionHeight * scale) + 2, Bitmap.Config.ARGB_8888);
                Bitmap colorMapBitmap = Bitmap.createBitmap(selectionWidth, selectionHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(borderMaskBitmap);
                Canvas canvas2 = new Canvas(colorMapBitmap);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(false);
                Paint paint2 = new Paint();
                paint2.setStyle(Paint.Style.FILL);
                // -16777216 is 0xFF000000, opaque black. Every mask square uses it, whatever the
                // pixel's own color.
                paint2.setColor(-16777216);
                paint2.setAntiAlias(false);
                for (PointPixel pointPixel : set) {
                    Point2 point2 = pointPixel.point;
                    // Point coordinates are made relative to the rectangle's top-left corner, so
                    // the color map needs only the selection's size.
                    int left = point2.x - rect2.left;
                    int top = point2.y - rect2.top;
                    paint.setColor(pointPixel.color);
                    int right = left + 1;
                    int bottom = top + 1;
                    canvas2.drawRect(new Rect(left, top, right, bottom), paint);
                    // Each mask square spans scale+2 pixels, so neighboring squares overlap and
                    // the shape grows by 2 on the right and bottom. With scale 4 and offset (1,0),
                    // the square fills (4,0) to (10,6).
                    canvas.drawRect(new Rect(left * scale, top * scale, (right * scale) + 2, (bottom * scale) + 2), paint2);
                }
                // The rectangle's corner is returned so the caller can place both bitmaps back at
                // their original position.
                Point point3 = new Point(rect2.left, rect2.top);
                emitter.onSuccess(new SelectionImage(point3, colorMapBitmap, borderMaskBitmap));
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.e0((b_2.a_2) this.e, (ab_2) this.f, this.d, (b_2) obj);
    }

    /**
     * This constructor fixes the mode at 1 and stores the updater, the palette id in d and the new
     * title in f, as the palette-renaming subscribe expects.
     */
    public u_2(PaletteUpdaterImpl updater, int paletteId, String title) {
        this.c = 1;
        this.e = updater;
        this.d = paletteId;
        this.f = title;
    }
}
