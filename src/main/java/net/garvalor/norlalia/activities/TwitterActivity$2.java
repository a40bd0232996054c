package net.garvalor.norlalia.activities;

import android.view.View;
import android.widget.AbsListView;

import java.util.HashMap;
import java.util.Map;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.apis.requests.TweetRequestGet;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.NetworkUtilis;

class TwitterActivity$2 implements AbsListView.OnScrollListener {
    private TwitterActivity activity;

    TwitterActivity$2(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Continues only when the last row, footer included, is visible. For example, first 40
        // plus 10 visible equals 50 total.
        if (totalItemCount <= 0 || totalItemCount != firstVisibleItem + visibleItemCount) return;
        // if touch end of list

        if (activity.loading || activity.endReached) {
            return;
        }

        if (!NetworkUtilis.isNetworkConnected()) {
            activity.showError(activity.getString(R.string.error_network));
            return;
        }

        AnalyticsUtils.logTweetEvent("load_more");
        // Sets loading before the request, so repeated scroll callbacks at the bottom do not send
        // it again.
        activity.startLoading();

        activity.footerView.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(50));
        // The id of the last tweet received so far makes the next page continue after it.
        params.put("max_id", activity.maxId);

        activity.request = new TweetRequestGet(params, new TwitterActivity$4(activity));
        activity.request.execute();
    }
}
