/*
 * Shows a paged list of tweets with pull to refresh and load more on scroll. onCreate binds the
 * views, installs the listeners, adds a hidden footer and calls loadTweets, which requests 50
 * tweets with FirstPageCallback. Reaching the bottom of the list requests 50 more, passing maxId,
 * with NextPageCallback. The loading flag blocks overlapping requests, and endReached stops paging
 * once a page comes back empty or the adapter reaches 5000 rows. showError clears loading and
 * shows an error text that retries when tapped.
 */
package net.garvalor.norlalia.activities;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.twitter.sdk.android.core.models.Tweet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.adapters.TweetAdapter;
import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Response;
import net.garvalor.norlalia.apis.requests.BaseRequest;
import net.garvalor.norlalia.apis.requests.TweetRequestGet;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.NetworkUtilis;

public class TwitterActivity extends AdActivity {

    View loadingView;
    TextView errorMessage;
    ListView listView;
    SwipeRefreshLayout refreshLayout;

    /**
     * The latest request started; it is the only one cancelled in onDestroy.
     */
    BaseRequest request;
    /**
     * Set by startLoading and cleared by stopLoading; both load paths return early while it is
     * true.
     */
    boolean loading;
    /**
     * Once set, the scroll listener stops paging; loadTweets clears it again.
     */
    boolean endReached;
    TweetAdapter adapter;
    View footerView;
    /**
     * idStr of the last tweet received, sent as max_id with the next page request.
     */
    String maxId;

    final void loadTweets() {
        if (loading) {
            return;
        }

        // restore the footer removed when the end was reached
        if (endReached) {
            endReached = false;
            listView.addFooterView(footerView);
        }

        // The network is checked before startLoading, so the loading flag is never set for a
        // request that is not sent.
        if (!NetworkUtilis.isNetworkConnected()) {
            showError(getString(R.string.error_network));
            return;
        }

        startLoading();
        // The full-screen loading view is used only for the first page; later pages show the
        // footer instead.
        loadingView.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(50));

        // FirstPageCallback replaces the adapter, so a refresh discards every page loaded before
        // it.
        request = new TweetRequestGet(params, new FirstPageCallback(this));
        request.execute();
    }

    /**
     * Calls stopLoading, so the refresh spinner stops and a later scroll or retry can start a new
     * request.
     */
    final void showError(String message) {
        stopLoading();
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    final void startLoading() {
        loading = true;
        errorMessage.setVisibility(View.GONE);
    }

    final void stopLoading() {
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    public final void retry() {
        loadTweets();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);
        ButterKnife.inject(this);

        setupActionBar(getString(R.string.actionbar_title_twitter));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        // The footer is added once and then hidden; the scroll listener only toggles its
        // visibility.
        footerView = LayoutInflater.from(this).inflate(R.layout.list_item_footer_loading, null);
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        loadTweets();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // request is still null if the first load stopped at the network check.
        if (request != null) {
            request.cancel(true);
        }
    }

    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private TwitterActivity activity;

        RefreshListener(TwitterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onRefresh() {
            // loadTweets returns early while a load is running, but the reload event is logged
            // either way.
            activity.loadTweets();
            AnalyticsUtils.logTweetEvent("reload");
        }
    }

    static class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        private TwitterActivity activity;

        LoadMoreScrollListener(TwitterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires only when the last row is visible; for example, 26 rows with the first visible
            // at 20 and 6 visible gives 20 + 6 = 26. The counts include the footer row.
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
            activity.startLoading();

            activity.footerView.setVisibility(View.VISIBLE);

            Map<String, String> params = new HashMap<>();
            params.put("count", String.valueOf(50));
            params.put("max_id", activity.maxId);

            // Replaces activity.request, so onDestroy cancels this page request rather than the
            // first one.
            activity.request = new TweetRequestGet(params, new NextPageCallback(activity));
            activity.request.execute();
        }
    }

    static class FirstPageCallback implements ApiCallbacks {
        private TwitterActivity activity;

        FirstPageCallback(TwitterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(String error) {
            activity.showError(activity.getString(R.string.error_server));
        }

        @Override
        public final void onSuccess(Response response) {
            List<Tweet> tweets = response.tweets;
            // A new adapter is built on every first-page load, replacing any earlier one.
            activity.adapter = new TweetAdapter(activity, tweets);
            activity.listView.setAdapter(activity.adapter);
            // On an empty page maxId keeps its previous value.
            if (!tweets.isEmpty()) {
                activity.maxId = tweets.get(tweets.size() - 1).idStr;
            }

            activity.stopLoading();
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    static class NextPageCallback implements ApiCallbacks {
        private TwitterActivity activity;

        NextPageCallback(TwitterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(String error) {
            activity.showError(activity.getString(R.string.error_server));
        }

        @Override
        public final void onSuccess(Response response) {
            List<Tweet> tweets = response.tweets;
            if (tweets.size() != 0) {
                activity.adapter.addTweets(tweets);
                activity.adapter.notifyDataSetChanged();
                activity.maxId = tweets.get(tweets.size() - 1).idStr;
            }

            // detect end reached
            if (tweets.size() == 0 || activity.adapter.getCount() >= 5000) {
                // The 5000 limit is compared with getCount, which counts rows of two tweets, so
                // paging stops at about 10000 tweets; for example, 100 pages of 50 tweets give
                // 5000 tweets but only 2500 rows.
                activity.endReached = true;
                // loadTweets adds the footer back when the end flag is cleared.
                activity.listView.removeFooterView(activity.footerView);
            }

            activity.stopLoading();
            activity.footerView.setVisibility(View.GONE);
        }
    }
}
