package net.garvalor.norlalia.api.requests;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;

import retrofit.mime.TypedFile;

/**
 * Uploads a bitmap as PNG. The file is written in onPreExecute on the main thread and sent later
 * from the background thread.
 */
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
        // The file name in the cache dir is fixed, so each upload overwrites the file of the
        // previous one.
        mFile = new File(mContext.getCacheDir(), "norlalia.png");
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        final byte[] bitmapdata = bos.toByteArray();

        try {
            final FileOutputStream fos = new FileOutputStream(mFile);
            fos.write(bitmapdata);
        } catch (IOException e) {
            mCallBacks.onFailure("Encode Error");
            mFile.delete();
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Removes the temporary file after both success and failure replies.
        mFile.delete();
    }
}
