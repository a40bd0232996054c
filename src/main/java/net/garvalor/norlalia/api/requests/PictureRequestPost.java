/*
 * Uploads a bitmap as a multipart PNG. onPreExecute, on the main thread, writes the bitmap to a
 * unique cache file; request sends that file from the background thread; onPostExecute deletes the
 * file and its folder after the callbacks have run. The file field links these three steps, so
 * request depends on onPreExecute having set it.
 */
package net.garvalor.norlalia.api.requests;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;

import retrofit.mime.TypedFile;

public class PictureRequestPost extends BaseRequest {

    private File mFile;
    private Bitmap mBitmap;
    private Context mContext;

    public PictureRequestPost(Context context, Bitmap bitmap, ApiCallbacks callbacks) {
        super(callbacks);
        mContext = context;
        mBitmap = bitmap;
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        // The MIME type image/png matches the format written in onPreExecute. The part name is
        // always "norlalia".
        return client.service.postPicture(new TypedFile("image/png", mFile), "norlalia");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Each upload writes its own folder in the cache dir, so a second upload can't overwrite
        // the file of one still being sent.
        mFile = new File(new File(mContext.getCacheDir(), UUID.randomUUID().toString()), "norlalia.png");
        // The UUID folder is new, so it must be created before the stream can open the file inside
        // it.
        mFile.getParentFile().mkdirs();
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The quality value has no effect for lossless PNG.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        final byte[] bitmapdata = bos.toByteArray();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mFile);
            fos.write(bitmapdata);
        } catch (IOException e) {
            // A cancelled task never reaches onPostExecute, so the temporary file and folder are
            // removed here instead.
            mCallBacks.onFailure("Encode Error");
            mFile.delete();
            mFile.getParentFile().delete();
            cancel(true);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // The file goes first because the folder can only be deleted once it is empty.
        mFile.delete();
        mFile.getParentFile().delete();
    }
}
