/*
 * Uploads a bitmap as a PNG. onPreExecute runs on the main thread before the background step and
 * writes the bitmap to a temporary file. request() then posts that file. onPostExecute deletes the
 * file and its folder once the upload has finished.
 */
package net.garvalor.norlalia.apis.requests;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.apis.models.Response;

import retrofit.mime.TypedFile;

public class PictureRequestPost extends BaseRequest {
    private Context mContext;
    private Bitmap mBitmap;
    private File mFile;

    public PictureRequestPost(Context context, Bitmap bitmap, ApiCallbacks callback) {
        super(callback);
        mContext = context;
        mBitmap = bitmap;
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        // mFile is set in onPreExecute, which AsyncTask always runs before doInBackground calls
        // this.
        return client.service.postPicture(new TypedFile("image/png", mFile), "norlalia");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // A random folder per request keeps parallel uploads apart while the file name itself
        // stays fixed.
        mFile = new File(new File(mContext.getCacheDir(), UUID.randomUUID().toString()), "norlalia.png");
        mFile.getParentFile().mkdirs();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        byte[] bitmapData = stream.toByteArray();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mFile);
            fos.write(bitmapData);
            fos.close();
        } catch (IOException e) {
            // After cancel(true), AsyncTask skips onPostExecute, so the temporary file and its
            // folder are removed right here.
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
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The file must go first, because File.delete cannot remove a folder that still has
        // entries.
        mFile.delete();
        mFile.getParentFile().delete();
    }
}
