/*
 * Exports an animation as a GIF in the app cache and emits the file, or forwards a listener event,
 * with d and c taking different roles at each entry point. b loads the animation by id c, renders
 * one bitmap per frame index, encodes the bitmaps with the animation's palette and size, and hands
 * the finished file to the emitter.
 */
package com.applovin.exoplayer2.a;

import android.graphics.Bitmap;

import app.draw.data.AnimationImageSource;

import gif.GifEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ji.d_2;
import ji.e_2;

import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.service.localdata.AnimationAndCells;

public final class o0_2 implements com.applovin.exoplayer2.l.p_2.a_2, vg.r_2 {
    public final Object d;
    public final int c;

    public o0_2(Object target, int i) {
        d = target;
        c = i;
    }

    @Override
    public final void b(gh.a_2.a_3 emitter) {
        try {
            AnimationImageSource source = (AnimationImageSource) d;
            // Here c is the animation id; invoke passes the same field on as a plain int.
            AnimationAndCells cells = source.animationRepository.findById(c);
            d_2 range = bd.c0_2.x(0, cells.getFrameCount());
            ArrayList frames = new ArrayList<>(sh.n_2.X(range));
            e_2 iterator = range.iterator();
            while (iterator.e) {
                frames.add(cells.createFrameImage(iterator.a()));
            }
            DPDrawSize drawSize = cells.getDrawSize();
            GifEncoder encoder = new GifEncoder(cells.getPalette().getGifColorMap(), drawSize.getWidth(), drawSize.getHeight());
            // The name uses the local time down to the second, so two exports in the same second
            // target the same file.
            String fileName = a3.c_2.d("norlalia_animation_",
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
            File file = new File(source.context.getCacheDir(), com.applovin.impl.mediation.ads.c_2.b(fileName, ".gif"));
            encoder.start(new FileOutputStream(file));
            encoder.repeat = 0;
            int index = 0;
            for (Object frame : frames) {
                int next = index + 1;
                if (index < 0) {
                    androidx.activity.u_2.S();
                    throw null;
                }
                Bitmap bitmap = (Bitmap) frame;
                // Each frame is encoded from a same-size copy of its bitmap.
                Bitmap copy = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                // Frame delay in hundredths of a second
                encoder.delay = Math.round((int) (cells.getFrameSeconds(index) * 1000.0F) / 10.0F);
                // A frame lasting 0.25 s gives 250 ms, then a delay of 25; 0.033 s gives 33 ms,
                // then 3.3, which rounds to 3.
                encoder.addFrame(copy);
                index = next;
            }
            encoder.finish();
            // The file is emitted only after finish; any exception leaves through sneakyThrow
            // instead.
            emitter.d(file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.n((b_2.a_2) d, c, (b_2) listener);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
