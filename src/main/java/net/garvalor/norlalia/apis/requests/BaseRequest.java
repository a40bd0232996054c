/*
 * Base for all API requests, run as an AsyncTask. doInBackground calls the subclass's synchronous
 * request() on a worker thread, and onPostExecute then hands the outcome to the callbacks on the
 * main thread. A subclass only supplies request().
 */
package net.garvalor.norlalia.apis.requests;

import android.os.AsyncTask;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Response;

import retrofit.RetrofitError;

public abstract class BaseRequest extends AsyncTask<Void, Void, Object> {
    protected ApiCallbacks mCallBacks;

    public BaseRequest(ApiCallbacks callBacks) {
        mCallBacks = callBacks;
    }

    @Override
    protected Object doInBackground(Void... v) {
        // Holds either the Response or the caught error, so one Object result can carry both
        // outcomes across threads.
        Object ret = null;
        // 成功した場合はResponseクラスが、失敗した場合はRetroifitErrorクラスが返ってくる。
        try {
            ret = request();
        } catch (RetrofitError err) {
            ret = err;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null from request() matches neither type and falls through to the generic failure
        // message.
        if (result instanceof Response) {
            mCallBacks.onSuccess((Response) result);
        } else if (result instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) result;
            mCallBacks.onFailure(retrofitError.getMessage());
        } else {
            mCallBacks.onFailure("Response type not found.");
        }
    }

    protected abstract Response request();
}
