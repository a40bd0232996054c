/*
 * Copies a stored canvas into a new animation. execute loads the canvas with its layers and
 * rejects it if it has too many layers. Otherwise it inserts an Animation row and reads it back to
 * learn its assigned id, appends that id to the title, then writes one cell and one layer-options
 * row per layer and a single frame-options row. It finishes by emitting the converted draw item.
 * invoke reuses the same fields to forward to a_2.Z.
 */
package com.applovin.exoplayer2.a;

import app.data2.CanvasCopyFactoryImpl;

import imaging.BitmapDecoder;

import java.util.Objects;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DomainException;
import net.garvalor.norlalia.common.model.application.DomainExceptionType;
import net.garvalor.norlalia.service.localdata.Animation;
import net.garvalor.norlalia.service.localdata.AnimationAndCells;
import net.garvalor.norlalia.service.localdata.AnimationCell;
import net.garvalor.norlalia.service.localdata.AnimationDao;
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions;
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions;
import net.garvalor.norlalia.service.localdata.CanvasAndLayers;
import net.garvalor.norlalia.service.localdata.CanvasLayer;

import app.settings.AppSettings;

import single.CreatedSingle;

import sources.DrawCommand;

public final class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, DrawCommand {
    public final Object d;
    /**
     * Canvas id that execute loads and that invoke passes on to a_2.Z.
     */
    public final int c;

    public f0_2(Object owner, int canvasId) {
        this.d = owner;
        this.c = canvasId;
    }

    @Override
    public final void execute(CreatedSingle.BitmapSink sink) {
        CanvasCopyFactoryImpl canvasCopyFactoryImpl = (CanvasCopyFactoryImpl) this.d;
        // The result is used without a null check, so an unknown id fails with a
        // NullPointerException.
        CanvasAndLayers canvasAndLayers = canvasCopyFactoryImpl.canvasDao.findById(this.c);

        int layerSize = canvasAndLayers.getLayers().size();
        AppSettings settings = canvasCopyFactoryImpl.layerCopyCallbacks;
        // The layer limit is 10 for premium users and 5 otherwise. For example, a free user's
        // canvas with 6 layers is rejected, while a premium canvas with up to 10 layers passes.
        int maxLayers = settings.isPremium() ? 10 : 5;
        if (layerSize > maxLayers) {
            int maxLayersCount = settings.isPremium() ? 10 : 5;

            // The message is the limit string filled with the same limit value, 5 or 10.
            String limitMessage = canvasCopyFactoryImpl.canvasCopyCallbacks.getString(R.string.animation_add_layer_limit, maxLayersCount);
            Throwable throwable = new Throwable(limitMessage);
            // The error is reported before anything is inserted, so a rejected canvas leaves the
            // database untouched.
            sink.onError(new DomainException(new DomainExceptionType.Unknown(throwable)));

            return;
        }

        int width = canvasAndLayers.getCanvas().getWidth();
        int height = canvasAndLayers.getCanvas().getHeight();
        // A null colors or title value throws here, while a null tagsJson is replaced by an empty
        // string below.
        String colors = Objects.requireNonNull(canvasAndLayers.getCanvas().getColors());
        String canvasTitle = Objects.requireNonNull(canvasAndLayers.getCanvas().getTitle());
        String tagsJson = canvasAndLayers.getCanvas().getTagsJson();

        // Create Animation Entity
        Animation animation = new Animation(
                0,
                colors,
                width,
                height,
                canvasTitle,
                tagsJson == null ? "" : tagsJson,
                canvasCopyFactoryImpl.clock.now(),
                canvasCopyFactoryImpl.clock.now(),
                0,
                0,
                canvasAndLayers.getCanvas().getBackgroundColor(),
                canvasAndLayers.getCanvas().getUserEventId(),
                0.3f,
                8,
                canvasAndLayers.getCanvas().getTortaNorId(),
                canvasAndLayers.getCanvas().getOdaiId(),
                1,
                null
        );

        // Insert Animations Entity
        AnimationDao animationDao = canvasCopyFactoryImpl.animationDao;
        // Nothing from the insert is used. The id comes from findAtLast instead, which treats the
        // last animation row as the one just inserted.
        animationDao.insertAnimation(new Animation[]{animation});

        // Append the local animation id to the title
        AnimationAndCells animationCells = animationDao.findAtLast();
        Objects.requireNonNull(animationCells);
        Animation inserted = animationCells.getAnimation();
        // For example, the title "Sky" on a row with id 42 becomes "Sky42", and the update writes
        // it back.
        String title = inserted.getTitle() + inserted.getId();
        inserted.setTitle(title);
        animationDao.updateAnimation(new Animation[]{inserted});

        // Create & Insert AnimationCells Entity
        for (CanvasLayer canvasLayer : canvasAndLayers.getLayers()) {
            // Each layer is rendered at the canvas width and height, encoded with
            // BitmapDecoder.toByteArray, and stored under the new animation id with the layer's
            // own index.
            animationDao.insertAnimationCell(new AnimationCell[]{
                    new AnimationCell(
                            0,
                            inserted.getId(),
                            0,
                            canvasLayer.getLayerIndex(),
                            width,
                            height,
                            "",
                            BitmapDecoder.toByteArray(canvasLayer.createImage(width, height)),
                            1,
                            null
                    )
            });

            // Create & Insert AnimationLayerOptions Entity
            animationDao.insertAnimationLayerOptions(new AnimationLayerOptions[]{
                    new AnimationLayerOptions(
                            0,
                            inserted.getId(),
                            canvasLayer.getLayerIndex(),
                            canvasLayer.isVisible(),
                            canvasLayer.getTransparency(),
                            1,
                            null
                    )
            });
        }

        // Create & Insert AnimationFrameOptions Entity
        animationDao.insertAnimationFrameOptions(new AnimationFrameOptions[]{
                new AnimationFrameOptions(
                        0,
                        inserted.getId(),
                        0,
                        0.0f,
                        1,
                        null
                )
        });

        // Notify Successfully Saved
        sink.onSuccess(inserted.convertDraw());
    }

    @Override
    public final void invoke(Object p0) {
        // Forwards the stored d, the canvas id and the argument cast to b_2 to a_2.Z.
        a_2.Z((b_2.a_2) this.d, this.c, (b_2) p0);
    }
}
