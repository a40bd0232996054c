/*
 * Bundles several callbacks over two constructor objects whose types depend on the entry point,
 * with c choosing the listener event in invoke. The main path, a, renders a time-lapse MP4 from
 * the stored canvas records plus the current canvas. It samples about 100 frames, scales and
 * encodes them, then publishes the file to the device's Movies collection and signals the emitter.
 * run removes one request from a presenter's list and refreshes its view. e forwards a value to
 * two callbacks in turn, and the remaining methods delegate.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import app.draw.DrawPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequest;
import net.garvalor.norlalia.common.model.application.Draw;
import net.garvalor.norlalia.common.model.application.PagingKey;
import net.garvalor.norlalia.service.localdata.CanvasAndLayers;
import net.garvalor.norlalia.service.localdata.TimeLapseV2Record;

import requestbox.RequestBoxListener;
import requestbox.RequestBoxPresenter;
import requestbox.RequestBoxRequestViewModel;

import sh.t_2;

import vg.d_2;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, zf.a_2.a_3,
        yg.a_2, d_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public m_2(int i, Object first, Object second) {
        c = i;
        d = first;
        e = second;
    }

    @Override
    public final void a(ch.a_2.a_3 emitter) {
        try {
            DrawPresenter presenter = (DrawPresenter) d;
            CanvasAndLayers canvasAndLayers = (CanvasAndLayers) e;
            Draw draw = presenter.draw;
            int id = draw.getId();
            byte[] imageBytes = canvasAndLayers.createImageByteArray();
            int width = canvasAndLayers.getCanvas().getWidth();
            int height = canvasAndLayers.getCanvas().getHeight();
            Date time = Calendar.getInstance().getTime();
            // The current canvas is wrapped as one more record and passed, together with the
            // stored records for the same canvas id, to t_2.u0. The list that call returns is what
            // gets sampled.
            Collection currentRecord = (Collection) androidx.activity.u_2.G(new TimeLapseV2Record(null, id, imageBytes, width,
                    height, time, 1, null));
            ArrayList records = t_2.u0((Iterable) presenter.timeLapseRepository.findAllByCanvasId(draw.getId()), currentRecord);
            // Keeps roughly 100 frames: the first one and every step-th after it
            int step = records.size() / 100 + 1;
            ArrayList frames = new ArrayList<>();
            int index = 0;
            for (Object record : records) {
                int next = index + 1;
                // This branch is reached only if the int counter wraps negative.
                if (index < 0) {
                    androidx.activity.u_2.S();
                    throw null;
                }
                // With 250 records step is 3. Index 0 is kept, then indexes 2, 5, 8 … 248, whose
                // next value is a multiple of 3, giving 84 frames. With fewer than 100 records
                // step is 1 and every record is kept.
                if (index == 0 || step <= 1 || next % step == 0) {
                    frames.add(record);
                }
                index = next;
            }
            int scale;
            // The integer scale comes from the longer canvas side: a 200 by 100 canvas gives 512 /
            // 200 = 2. The same scale is then applied to each record's own bitmap size.
            if (canvasAndLayers.getCanvas().getWidth() > canvasAndLayers.getCanvas().getHeight()) {
                scale = 512 / canvasAndLayers.getCanvas().getWidth();
            } else {
                scale = 512 / canvasAndLayers.getCanvas().getHeight();
            }
            Locale locale = Locale.US;
            DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", locale);
            String relativePath = com.applovin.impl.mediation.ads.c_2.b(Environment.DIRECTORY_MOVIES, "/norlalia");
            // The name is the prefix plus the local time as yyyyMMdd_HHmmss, formatted with the US
            // locale so the digits are ASCII.
            String displayName = a3.c_2.d("norlalia_time_lapse_", format.format(new Date()));
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = presenter.context;
            File file;
            // From API 29 the video goes to the cache directory first and is copied into
            // MediaStore later. Older versions write it straight into the public Movies/norlalia
            // folder.
            if (sdkInt >= 29) {
                File cacheDir = context.getCacheDir();
                String fileName = com.applovin.impl.mediation.ads.c_2.b(displayName, ".mp4");
                file = new File(cacheDir, fileName);
            } else {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File directory = new File(externalStorageDirectory, relativePath);
                // Creates the target folder and any missing parents before the file is opened.
                directory.mkdirs();
                String fileName = com.applovin.impl.mediation.ads.c_2.b(displayName, ".mp4");
                file = new File(directory, fileName);
            }
            // The channel is closed when this block exits, whether the encoder finished or threw.
            try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            uq.c_2 channelWrapper = new uq.c_2(channel);
            wq.d_2 frameRate = new wq.d_2(3, 1);
            bq.a_2 encoder = new bq.a_2(channelWrapper, frameRate);
            int frameIndex = 0;
            for (Object frame : frames) {
                int nextFrame = frameIndex + 1;
                if (frameIndex < 0) {
                    androidx.activity.u_2.S();
                    throw null;
                }
                Bitmap bitmap = ((TimeLapseV2Record) frame).createImage();
                // The video size must be even in both directions
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                        bitmap.getWidth() * scale % 2 == 0 ? bitmap.getWidth() * scale : bitmap.getWidth() * scale - 1,
                        bitmap.getHeight() * scale % 2 == 0 ? bitmap.getHeight() * scale : bitmap.getHeight() * scale - 1, false);
                // A 101 by 60 bitmap at scale 1 becomes 100 by 60; at scale 2 it becomes 202 by
                // 120, which is already even and stays unchanged.
                encoder.a(scaledBitmap);
                // The first frame is added twice more, so it fills three consecutive frames of the
                // video.
                if (frameIndex == 0) {
                    for (int repeat = 0; repeat < 2; repeat++) {
                        encoder.a(scaledBitmap);
                    }
                }
                frameIndex = nextFrame;
            }
            cq.c_2 sequenceEncoder = encoder.e;
            // finish is called only when flag d is set; otherwise the message goes to vq.c_2.b.
            // The output wrapper is then closed, and any IOException from closing is dropped.
            if (sequenceEncoder.d) {
                sequenceEncoder.b.finish();
            } else {
                vq.c_2.b("No frames output.");
            }
            uq.c_2 output = sequenceEncoder.a;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {}
            }
            }
            try {
                // Failures while publishing go to emitter.d, but emitter.c still runs afterwards.
                // Errors raised while building or encoding the video leave through sneakyThrow
                // instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("_display_name", displayName);
                    values.put("mime_type", "video/mp4");
                    values.put("relative_path", relativePath);
                    ContentResolver contentResolver = context.getContentResolver();
                    // From API 29 on, the video becomes a new MediaStore row with display name,
                    // MIME type and relative path. The bytes are then copied from the cache file,
                    // which is deleted afterwards.
                    Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    ei.k_2.c(uri);
                    try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                    if (stream != null) {
                        stream.write(bd.c0_2.q(file));
                    }
                    if (stream != null) {
                        stream.close();
                    }
                    }
                    file.delete();
                } else {
                    // Older versions only ask the media scanner to index the file already written
                    // to public storage.
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
                }
            } catch (Exception exception) {
                emitter.d(exception);
            }
            emitter.c();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void e(zf.b_2 value) {
        ((zf.a_2.a_3) d).e(value);
        ((zf.a_2.a_3) e).e(value);
    }

    @Override
    public final void invoke(Object listener) {
        // Mode 0 sends an event carrying a String; any other mode sends one carrying an m.o_2.
        switch (c) {
            case 0:
                a_2.E((b_2.a_2) d, (String) e, (b_2) listener);
                return;
            default:
                a_2.v((b_2.a_2) d, (com.applovin.exoplayer2.m.o_2) e, (b_2) listener);
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.d((com.applovin.impl.mediation.debugger.b.a.a_2) d,
                (com.applovin.impl.sdk.o_2) e, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public final void run() {
        // Builds a new list without every request whose id equals the view model's id, so
        // duplicates of that id are dropped too. It then replaces the presenter's list instead of
        // editing it.
        RequestBoxPresenter presenter = (RequestBoxPresenter) d;
        RequestBoxRequestViewModel viewModel = (RequestBoxRequestViewModel) e;
        Iterable<NorlaliaRequest> requests = (Iterable) presenter.requests;
        ArrayList list = new ArrayList<>();
        Iterator<NorlaliaRequest> iterator = requests.iterator();
        while (iterator.hasNext()) {
            NorlaliaRequest request = iterator.next();
            if (request.getId() != viewModel.requestId) {
                list.add(request);
            }
        }
        presenter.requests = list;
        androidx.lifecycle.b0_2 items = presenter.viewModel.items;
        PagingKey pagingKey = presenter.pagingKey;
        boolean loadingFooterVisible = presenter.loadingFooterVisible;
        // Maps the whole remaining list with 0, the current paging key and the footer flag, and
        // posts the result to the items holder.
        items.k(presenter.viewModelMapper.map(0, list, pagingKey, loadingFooterVisible));
        RequestBoxListener listener = presenter.listener;
        // The deletion message is shown only while a listener is attached.
        if (listener != null) {
            listener.showMessage(presenter.context.getString(R.string.request_deleted));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
