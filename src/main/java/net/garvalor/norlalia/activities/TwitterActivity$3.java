package net.garvalor.norlalia.activities;

import android.view.View;

import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.adapters.TweetAdapter;
import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Response;

/**
 * Handles the first page: a new adapter over the returned list, and the cursor set for paging.
 */
class TwitterActivity$3 implements ApiCallbacks {
    private TwitterActivity activity;

    TwitterActivity$3(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String error) {
        activity.showError(activity.getString(R.string.error_server));
    }

    @Override
    public final void onSuccess(Response response) {
        List<Tweet> tweets = response.tweets;
        // The adapter keeps this list, and later pages are added into it.
        activity.adapter = new TweetAdapter(activity, tweets);
        activity.listView.setAdapter(activity.adapter);
        // The last tweet's id becomes max_id for the next scroll request.
        if (!tweets.isEmpty()) {
            activity.maxId = tweets.get(tweets.size() - 1).idStr;
        }

        activity.stopLoading();
        activity.loadingView.setVisibility(View.GONE);
    }
}
