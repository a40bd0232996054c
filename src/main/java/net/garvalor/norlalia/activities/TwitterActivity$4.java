package net.garvalor.norlalia.activities;

import android.view.View;

import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Response;

/**
 * Handles a load-more page by appending its tweets and advancing max_id.
 */
class TwitterActivity$4 implements ApiCallbacks {
    private TwitterActivity activity;

    TwitterActivity$4(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String error) {
        activity.showError(activity.getString(R.string.error_server));
    }

    @Override
    public final void onSuccess(Response response) {
        List<Tweet> tweets = response.tweets;
        // An empty page leaves the adapter and max_id unchanged.
        if (tweets.size() != 0) {
            activity.adapter.addTweets(tweets);
            activity.adapter.notifyDataSetChanged();
            activity.maxId = tweets.get(tweets.size() - 1).idStr;
        }

        // detect end reached
        if (tweets.size() == 0 || activity.adapter.getCount() >= 5000) {
            // Paging stops on an empty page or at 5000 rows, which is 10000 tweets. loadTweets
            // adds the footer back.
            activity.endReached = true;
            activity.listView.removeFooterView(activity.footerView);
        }

        activity.stopLoading();
        activity.footerView.setVisibility(View.GONE);
    }
}
