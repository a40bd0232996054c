/*
 * Exports a stored animation as an animated GIF and emits a Uri for it. Every frame is rendered to
 * a bitmap before any output is opened. On Android 10 and later the output is a MediaStore image
 * entry; on older versions it is a file under external Pictures. Frames are scaled by the same
 * integer factor as the encoder's size and written with their own delays. Only failures while
 * opening the output are caught here and passed to onError.
 */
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

import net.garvalor.norlalia.library.AnimatedGifEncoder;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.service.localdata.AnimationAndCells;

public final class GifExporter implements SingleOnSubscribe<Uri> {
    public final AnimationRepository owner;
    public final int animationId;
    /**
     * Integer factor for both sides; 4 turns a 32x32 drawing into a 128x128 GIF.
     */
    public final int scale;

    public GifExporter(AnimationRepository animationRepository, int animationId, int scale) {
        this.owner = animationRepository;
        this.animationId = animationId;
        this.scale = scale;
    }

    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) {
        AnimationRepository animationRepository = this.owner;
        AnimationAndCells animationAndCells = animationRepository.getAnimationDao().findById(this.animationId);
        // All frames stay in memory at once, since they are rendered before encoding starts.
        ArrayList<Bitmap> list = new ArrayList<>(animationAndCells.getFrameCount());
        for (int frameIndex = 0; frameIndex < animationAndCells.getFrameCount(); frameIndex++) {
            list.add(animationAndCells.createFrameImage(frameIndex));
        }
        DPDrawSize drawSize = animationAndCells.getDrawSize();
        // The encoder is sized to the scaled drawing, matching the factor applied to each frame
        // below.
        AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder(animationAndCells.getPalette().getGifColorMap(), drawSize.getWidth() * scale, drawSize.getHeight() * scale);
        DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String relativePath = Environment.DIRECTORY_PICTURES + "/norlalia";
        // The timestamp has one-second resolution, so exports within the same second share a name.
        String fileName = "norlalia_animation_" + format.format(new Date());
        Context context = animationRepository.getContext();
        Uri uri;
        File file;
        try {
            // Android 10 (API 29) and later write through MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                ContentResolver contentResolver = context.getContentResolver();
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                gifEncoder.start(contentResolver.openOutputStream(uri));
                // Each branch sets only one of uri and file; the older path gets its uri after
                // encoding.
                file = null;
            } else {
                File directory = new File(Environment.getExternalStorageDirectory(), relativePath);
                directory.mkdirs();
                file = new File(directory, fileName + ".gif");
                gifEncoder.start(new FileOutputStream(file));
                uri = null;
            }
        }
        catch (Throwable throwable) {
            emitter.onError(throwable);
            return;
        }
        gifEncoder.setRepeat(0);
        int frameIndex = 0;
        for (Bitmap frame : list) {
            int next = frameIndex + 1;
            // Filtering off keeps pixel edges hard instead of blurring them when enlarged.
            Bitmap scaled = Bitmap.createScaledBitmap(frame, frame.getWidth() * scale, frame.getHeight() * scale, false);
            // Frame delay in milliseconds, stored in hundredths of a second
            gifEncoder.setDelay((int) (animationAndCells.getFrameSeconds(frameIndex) * 1000.0f));
            gifEncoder.addFrame(scaled);
            // frameIndex follows the list position so each frame gets its own delay.
            frameIndex = next;
        }
        // Called once, after the last frame has been added.
        gifEncoder.finish();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            // file is set whenever this branch runs, because the same version check chose the file
            // path above. Scanning lets media apps see the file, and the FileProvider Uri lets
            // other apps read it without a raw path.
            uri = FileProvider.getUriForFile(context, "net.garvalor.norlalia.provider", file);
        }
        emitter.onSuccess(uri);
    }
}
