/*
 * Base for API calls run as an AsyncTask: subclasses supply a blocking request, which runs on a
 * background thread, and the outcome goes to the callbacks on the main thread.
 */
package net.garvalor.norlalia.api.requests;

import android.os.AsyncTask;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.models.Response;

import retrofit.RetrofitError;

public abstract class BaseRequest extends AsyncTask<Void, Void, Object> {
    protected ApiCallbacks mCallBacks;

    public BaseRequest(ApiCallbacks callBacks) {
        mCallBacks = callBacks;
    }

    protected abstract Response request();

    /**
     * A RetrofitError is returned as a value rather than thrown, so onPostExecute can report it;
     * other exceptions are not caught here.
     */
    @Override
    protected Object doInBackground(Void... params) {
        Object obj;
        try {
            obj = request();
        } catch (RetrofitError retrofitError) {
            obj = retrofitError;
        }
        return obj;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        if (obj instanceof Response) {
            mCallBacks.onSuccess((Response) obj);
        } else if (obj instanceof RetrofitError) {
            final RetrofitError retrofitError = (RetrofitError) obj;
            mCallBacks.onFailure(retrofitError.getMessage());
        } else {
            // Reached when request returned null, since null is an instance of neither type.
            mCallBacks.onFailure("Response type not found.");
        }
    }
}
