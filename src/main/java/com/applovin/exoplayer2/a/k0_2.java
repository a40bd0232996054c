/*
 * Serves three roles through one selector, one int and one owner reference. onLongClick moves a
 * SideSheetBehavior to the stored state, settling right away or after a pending layout. execute
 * with kind 2 duplicates an animation, including its cells, layer options and frame options, under
 * a new id and a template-formatted title. Any other kind writes the canvas thumbnail as a PNG in
 * the cache directory, asks the media scanner to index it, and emits the file. invoke forwards to
 * a_2.w.
 */
package com.applovin.exoplayer2.a;

import a3.Strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.v_2;

import closing.CloseHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.data2.AnimationCopyFactoryImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.service.localdata.Animation;
import net.garvalor.norlalia.service.localdata.AnimationAndCells;
import net.garvalor.norlalia.service.localdata.AnimationCell;
import net.garvalor.norlalia.service.localdata.AnimationDao;
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions;
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions;

import p3.ViewSupport;

import q3.ViewCommand;

import settling.SettleRunnable;

import single.CreatedSingle;

import sources.DrawCommand;

import app.draw.data.CanvasImageSource;

public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ViewCommand, DrawCommand {
    public final int c;
    public final Object e;
    public final int d;

    /**
     * The constructor order is state, kind, owner, but the state lands in d and the kind in c.
     */
    public k0_2(int state, int kind, Object owner) {
        this.c = kind;
        this.e = owner;
        this.d = state;
    }

    @Override
    public final boolean onLongClick(View v) {
        SideSheetBehavior sideSheetBehavior = ((SideSheetBehavior) this.e);

        // States 1 and 2 are rejected with an IllegalArgumentException naming DRAGGING or
        // SETTLING, before the behavior is touched.
        if (this.d == 1 || this.d == 2) {
            throw new IllegalArgumentException(v_2.c(new StringBuilder("STATE_"), this.d == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."));
        }

        // With no view reference, or one that has been cleared, the state is applied directly
        // through v.
        if (sideSheetBehavior.o == null || sideSheetBehavior.o.get() == null) {
            sideSheetBehavior.v(this.d);
            return true;
        }

        View child = (View) sideSheetBehavior.o.get();
        SettleRunnable startLater = new SettleRunnable(sideSheetBehavior, this.d);

        // Wait for a pending layout of an attached view before settling
        ViewParent parent = child.getParent();
        // Settling runs immediately unless the child has a parent with a pending layout and is
        // attached; only then is it posted to run after that layout. Every path returns true, so
        // the long click is always consumed.
        if (parent == null || !parent.isLayoutRequested() || !ViewSupport.AttachState.isAttached(child)) {
            startLater.run();
            return true;
        }

        child.post(startLater);
        return true;
    }

    @Override
    public final void execute(CreatedSingle.BitmapSink sink) {
        switch (c) {
            case 2: {
                AnimationCopyFactoryImpl animationCopyFactoryImpl = (AnimationCopyFactoryImpl) this.e;
                int id = this.d;
                AnimationDao animationDao = animationCopyFactoryImpl.animationDao;
                // The source rows are loaded before the insert, and the result is used without a
                // null check.
                AnimationAndCells animationCells = animationDao.findById(id);

                Animation copy = animationCells.getAnimation().copy(animationCopyFactoryImpl.clock.now());
                animationDao.insertAnimation(new Animation[]{copy});

                // The new id is taken from the last animation row, which is treated as the copy
                // just inserted.
                AnimationAndCells animationAndCells = animationDao.findAtLast();
                Objects.requireNonNull(animationAndCells);
                Animation added = animationAndCells.getAnimation();

                String string = animationCopyFactoryImpl.resourceProvider.getString(R.string.copy_file_name);
                String copied = added.getTitle();
                // The copy_file_name template is filled with the old title as its single argument,
                // and the result is saved through updateAnimation.
                String format = String.format(string, Arrays.copyOf(new Object[]{copied}, 1));
                added.setTitle(format);
                animationDao.updateAnimation(new Animation[]{added});

                // Each child row is copied from the source loaded above and reassigned to the new
                // animation id.
                for (AnimationCell cell : animationCells.getCells()) {
                    animationDao.insertAnimationCell(new AnimationCell[]{cell.copy(added.getId())});
                }
                for (AnimationLayerOptions options : animationCells.getLayerOptionsList()) {
                    animationDao.insertAnimationLayerOptions(new AnimationLayerOptions[]{options.copy(added.getId())});
                }
                for (AnimationFrameOptions frame : animationCells.getFrameOptionsList()) {
                    animationDao.insertAnimationFrameOptions(new AnimationFrameOptions[]{frame.copy(added.getId())});
                }

                sink.onSuccess(added.convertDraw());
                return;
            }
            default: {
                CanvasImageSource canvasImageSource = (CanvasImageSource) this.e;
                Bitmap thumbnailImage = canvasImageSource.canvasDao.findById(this.d).createThumbnailImage();
                // The name is "norlalia_" followed by yyyyMMdd_HHmmss in the US locale. Two calls
                // within the same second write to the same file, and the second overwrites it.
                String name = Strings.concat("norlalia_",
                        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
                Context context = canvasImageSource.context;
                // The PNG goes to the app's cache directory under the timestamped name.
                File join = new File(context.getCacheDir(), com.applovin.impl.mediation.ads.c_2.b(name, ".png"));

                FileOutputStream fos;
                try {
                    // If the file cannot be opened, the error goes to the sink and nothing is
                    // written.
                    fos = new FileOutputStream(join);
                } catch (FileNotFoundException e2) {
                    sink.onError(e2);
                    return;
                }

                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    thumbnailImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (Throwable tmp) {
                    // Close the stream and rethrow; I/O failures go to the sink instead
                    try {
                        CloseHelper.close(fos, tmp);
                        throw tmp;
                    } catch (Throwable rethrown) {
                        if (!(rethrown instanceof IOException)) {
                            throw rethrown;
                        }
                        sink.onError(rethrown);
                        return;
                    }
                }
                try {
                    // After a successful compress, close errors that are IOExceptions go to the
                    // sink, and any other throwable propagates out of execute.
                    CloseHelper.close(fos, null);
                } catch (Throwable closeError) {
                    if (!(closeError instanceof IOException)) {
                        throw closeError;
                    }
                    sink.onError(closeError);
                    return;
                }

                // scanFile is asynchronous and has no callback here, so the sink receives the file
                // without waiting for the scan.
                MediaScannerConnection.scanFile(context, new String[]{join.toString()}, null, null);
                sink.onSuccess(join);
                return;
            }
        }
    }

    @Override
    public final void invoke(Object p1) {
        // Forwards the owner, the stored int and the argument cast to b_2 to a_2.w.
        a_2.w((b_2.a_2) this.e, this.d, (b_2) p1);
    }
}
