/*
 * Pairs a target object with an int id, used differently by each of its four callbacks. It deletes
 * a palette by id, decodes a stored canvas image into a bitmap, finishes a canvas copy in the
 * presenter, or forwards both values to a static helper.
 */
package com.applovin.exoplayer2.actions;

import android.graphics.BitmapFactory;

import app.analytics.events.CanvasCopiedEvent;
import app.canvases.CanvasesPresenter;
import app.data2.CanvasLoaderFactoryImpl;

import completable.CompletableCreate;

import functions.Action;

import palette3.PaletteDeleterImpl;

import rx.CanvasActionTask;
import rx.DrawCommand;

import single.SingleCreate;

public final class z_2 implements com.applovin.exoplayer2.l.p_2.a_2, DrawCommand, CanvasActionTask, Action {
    public final Object d;
    public final int c;

    public z_2(Object target, int value) {
        this.d = target;
        this.c = value;
    }

    @Override
    public void subscribe(CompletableCreate.Emitter emitter) {
        PaletteDeleterImpl paletteDeleterImpl = (PaletteDeleterImpl) this.d;
        paletteDeleterImpl.paletteDao.deleteById(this.c);
        emitter.onComplete();
    }

    @Override
    public void subscribe(SingleCreate.BitmapSink emitter) {
        CanvasLoaderFactoryImpl canvasLoaderFactoryImpl = (CanvasLoaderFactoryImpl) this.d;
        byte[] createImageByteArray = canvasLoaderFactoryImpl.canvasDao.findById(this.c).createImageByteArray();
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and that null is
        // passed to onSuccess unchanged.
        emitter.onSuccess(BitmapFactory.decodeByteArray(createImageByteArray, 0, createImageByteArray.length));
    }

    @Override
    public void invoke(Object obj) {
        a_2.S((b_2.a_2) this.d, this.c, (b_2) obj);
    }

    @Override
    public void run() {
        CanvasesPresenter canvasesPresenter = (CanvasesPresenter) this.d;
        // The loading flag is cleared before the copy event, which carries the id in c, is tracked
        // and the list is refreshed.
        canvasesPresenter.loading = false;
        CanvasCopiedEvent canvasCopiedEvent = new CanvasCopiedEvent(this.c);
        canvasesPresenter.eventTracker.track(canvasCopiedEvent);
        canvasesPresenter.refresh();
    }
}
