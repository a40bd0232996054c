package app.data2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import collections.CollectionSize;
import gif.GifEncoder;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.service.localdata.AnimationAndCells;
import app.support.SharedUtilsKt;
import strings.FileNameUtils;
import tasks.DrawCommand;

/**
 * Encodes every frame of an animation as a GIF scaled by scale, saves it under Pictures and emits
 * a content Uri.
 */
public final class GifExporter implements DrawCommand {
    public final AnimationRepository owner;
    public final int animationId;
    public final int scale;

    public GifExporter(AnimationRepository animationRepository, int n, int n2) {
        this.owner = animationRepository;
        this.animationId = n;
        this.scale = n2;
    }

    @Override
    public final void execute(gh.a_2.a_3 emitter) {
        AnimationRepository animationRepository = this.owner;
        AnimationAndCells animationAndCells = animationRepository.animationDao.findById(this.animationId);
        // All frames, from 0 up to frameCount exclusive, are rendered into memory before encoding
        // starts.
        ji.d_2 intRange = SharedUtilsKt.untilRange(0, animationAndCells.getFrameCount());
        ArrayList<Bitmap> list = new ArrayList<>(CollectionSize.sizeOf(intRange));
        ji.e_2 iterator = intRange.iterator();
        while (iterator.e) {
            list.add(animationAndCells.createFrameImage(iterator.a()));
        }
        DPDrawSize drawSize = animationAndCells.getDrawSize();
        int n2 = this.scale;
        // Encoder size must equal the scaled frame size used below; 32x32 at scale 8 gives
        // 256x256.
        GifEncoder gifEncoder = new GifEncoder(animationAndCells.getPalette().getGifColorMap(), drawSize.getWidth() * n2, drawSize.getHeight() * n2);
        // Names have one-second resolution, so two exports in the same second get the same file
        // name.
        DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String string = com.applovin.impl.mediation.ads.c_2.b(Environment.DIRECTORY_PICTURES, "/norlalia");
        String fileName = FileNameUtils.create("norlalia_animation_", format.format(new Date()));
        Context context = animationRepository.context;
        Uri uri;
        File file;
        // Only opening the output is guarded. Exceptions from encoding or scanning propagate out
        // of this method.
        try {
            // Android 10 (API 29) and later write through MediaStore
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                // The display name has no extension because the MIME type sets the file type; the
                // older path appends ".gif".
                values.put("_display_name", fileName);
                values.put("mime_type", "image/gif");
                values.put("relative_path", string);
                ContentResolver contentResolver = context.getContentResolver();
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                gifEncoder.setOutputStream(contentResolver.openOutputStream(uri));
                file = null;
            } else {
                File directory = new File(Environment.getExternalStorageDirectory(), string);
                directory.mkdirs();
                file = new File(directory, fileName + ".gif");
                gifEncoder.setOutputStream(new FileOutputStream(file));
                uri = null;
            }
        }
        catch (Throwable throwable) {
            emitter.c(throwable);
            return;
        }
        gifEncoder.repeat = 0;
        int n = 0;
        for (Bitmap frame : list) {
            int next = n + 1;
            if (n < 0) {
                androidx.activity.u_2.S();
            }
            // Filtering is off to keep hard pixel edges when enlarging.
            Bitmap scaled = Bitmap.createScaledBitmap(frame, frame.getWidth() * n2, frame.getHeight() * n2, false);
            // Frame delay in hundredths of a second
            gifEncoder.delay = Math.round((int) (animationAndCells.getFrameSeconds(n) * 1000.0f) / 10.0f);
            // With the delay set above, 0.3 s gives 300 ms and a delay of 30, while 0.125 s gives
            // 12.5, rounded to 13.
            gifEncoder.addFrame(scaled);
            n = next;
        }
        gifEncoder.finish();
        // Before API 29 the file is scanned so the gallery lists it, then shared through a
        // FileProvider Uri. file is non-null only on this path.
        if (Build.VERSION.SDK_INT < 29) {
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            // The authority must match the app's declared FileProvider.
            uri = FileProvider.getPathStrategy(context, "net.garvalor.norlalia.provider").getUriForFile(file);
        }
        emitter.d(uri);
    }
}
