package net.garvalor.norlalia.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.twitter.sdk.android.core.models.Tweet;

import net.garvalor.norlalia.activities.WebViewActivity;

/**
 * Opens the tweet in the second half of a row.
 */
class TweetAdapter$2 implements View.OnClickListener {
    private TweetAdapter adapter;
    private Tweet tweet;

    TweetAdapter$2(TweetAdapter adapter, Tweet tweet) {
        this.adapter = adapter;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View view) {
        try {
            // Throws when the package is not installed. That exception, or any failure from
            // startActivity, falls through to the in-app web view.
            adapter.context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            String url = "https://twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            // The fallback opens the tweet's mobile page in WebViewActivity with an empty second
            // argument.
            adapter.context.startActivity(WebViewActivity.createIntent(adapter.context, "", "https://mobile.twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr));
        }
    }
}
