/*
 * Scales a bitmap, saves it as a PNG and emits a Uri to the saved image. On Android 10 and later
 * the image goes into a MediaStore entry. Earlier versions write a file under external Pictures,
 * scan it into the media index and turn it into a FileProvider Uri. Both branches follow the same
 * order: open the stream, compress, then close it. Each step reports its own failure and returns.
 * The owner only supplies the Context.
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
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.io.CloseableKt;

/**
 * Saves the bitmap as a PNG scaled by scale under Pictures and emits a content Uri. Any failure
 * goes to emitter.onError and ends the method without a Uri.
 */
public final class PngExporter implements SingleOnSubscribe<Uri> {
    public final Bitmap bitmap;
    /**
     * Integer factor for both sides; 3 turns 16x16 into 48x48.
     */
    public final int scale;
    public final BitmapThumbnailMaker owner;

    public PngExporter(Bitmap bitmap, int scale, BitmapThumbnailMaker bitmapThumbnailMaker) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.owner = bitmapThumbnailMaker;
    }

    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) {
        Bitmap source = this.bitmap;
        BitmapThumbnailMaker bitmapThumbnailMaker = this.owner;
        int width = source.getWidth();
        // Filtering off keeps pixels sharp when enlarged.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width * scale, source.getHeight() * scale, false);
        DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String relativePath = Environment.DIRECTORY_PICTURES + "/norlalia";
        // The MediaStore path gives no extension and relies on the MIME type, while the file path
        // appends .png.
        String fileName = "norlalia_" + format.format(new Date());
        Context context = bitmapThumbnailMaker.getContext();
        Uri uri;
        // Android 10 (API 29) and later write through MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            ContentResolver contentResolver = context.getContentResolver();
            OutputStream stream;
            try {
                // Insert and open share one catch, so a failure in either ends the method before
                // anything is written.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                stream = contentResolver.openOutputStream(uri);
            }
            catch (Throwable throwable) {
                emitter.onError(throwable);
                return;
            }
            try {
                // compress reports failure by returning false, so it is turned into an exception
                // that takes the close-and-report path; PNG is lossless, so the quality value 100
                // has no effect.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("PNG compression failed");
                }
            }
            catch (Throwable throwable) {
                try {
                    // With a non-null cause, closeFinally adds any close failure to that cause as
                    // suppressed, so the compression error is the one reported.
                    CloseableKt.closeFinally(stream, throwable);
                }
                catch (Throwable closeError) {
                    emitter.onError(closeError);
                    return;
                }
                emitter.onError(throwable);
                return;
            }
            try {
                // With no cause, a failure to close is thrown and reported here.
                CloseableKt.closeFinally(stream, null);
            }
            catch (Throwable throwable) {
                emitter.onError(throwable);
                return;
            }
        } else {
            File directory = new File(Environment.getExternalStorageDirectory(), relativePath);
            directory.mkdirs();
            File file = new File(directory, fileName + ".png");
            FileOutputStream stream;
            try {
                stream = new FileOutputStream(file);
            }
            catch (Throwable throwable) {
                emitter.onError(throwable);
                return;
            }
            try {
                // Same false-to-exception step as the MediaStore branch.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("PNG compression failed");
                }
            }
            catch (Throwable throwable) {
                try {
                    CloseableKt.closeFinally(stream, throwable);
                }
                catch (Throwable closeError) {
                    emitter.onError(closeError);
                    return;
                }
                emitter.onError(throwable);
                return;
            }
            try {
                CloseableKt.closeFinally(stream, null);
            }
            catch (Throwable throwable) {
                emitter.onError(throwable);
                return;
            }
            // Runs only after the stream is closed, so the scanner sees the finished file.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            uri = FileProvider.getUriForFile(context, "net.garvalor.norlalia.provider", file);
        }
        // uri comes from whichever branch ran; every failure has already returned.
        emitter.onSuccess(uri);
    }
}
