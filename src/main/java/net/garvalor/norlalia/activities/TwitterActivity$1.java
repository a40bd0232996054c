package net.garvalor.norlalia.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.garvalor.norlalia.utils.AnalyticsUtils;

class TwitterActivity$1 implements SwipeRefreshLayout.OnRefreshListener {
    private TwitterActivity activity;

    TwitterActivity$1(TwitterActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh reloads the first page. If a load is already running, loadTweets returns at
     * once, but the event is still sent.
     */
    @Override
    public final void onRefresh() {
        activity.loadTweets();
        AnalyticsUtils.logTweetEvent("reload");
    }
}
