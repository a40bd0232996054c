/*
 * Reports the outcome of a Twitter login through a ResultReceiver and then closes the calling
 * activity. On success it passes the returned session through DigitsSession.a, makes that the
 * active session, and sends 200 with an empty bundle. On failure it sends 400 with the exception's
 * localized message under "login_error". The activity is held only weakly, so this callback does
 * not keep it alive while login is in progress.
 */
package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.lang.ref.WeakReference;

class TwitterLoginCallback extends Callback<TwitterSession> {
    private ResultReceiver receiver;
    /**
     * Weak so the callback does not keep the activity alive; get() returns null once it has been
     * collected.
     */
    private final WeakReference<Activity> activityRef;
    private SessionManager<DigitsSession> sessionManager;

    public TwitterLoginCallback(ResultReceiver receiver, Activity activity,
                         SessionManager<DigitsSession> sessionManager) {
        this.receiver = receiver;
        this.activityRef = new WeakReference<>(activity);
        this.sessionManager = sessionManager;
    }

    /**
     * The result is delivered to the receiver before the activity and its affinity are finished.
     */
    private void sendResult(int resultCode, Bundle bundle, Activity activity) {
        receiver.send(resultCode, bundle);
        // finish the calling activity and its affinity
        CommonUtils.finishAffinity(activity, 200);
    }

    @Override
    public final void success(Result<TwitterSession> result) {
        // The session is stored before 200 is sent, so a receiver acting on the result can already
        // read the active session.
        sessionManager.setActiveSession(DigitsSession.a(result.data));
        sendResult(200, Bundle.EMPTY, activityRef.get());
    }

    @Override
    public final void failure(TwitterException exception) {
        final Bundle resultData = new Bundle();
        resultData.putString("login_error", exception.getLocalizedMessage());
        sendResult(400, resultData, activityRef.get());
    }
}
