package net.garvalor.norlalia.activities;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.adapters.TweetAdapter;
import net.garvalor.norlalia.apis.requests.BaseRequest;
import net.garvalor.norlalia.apis.requests.TweetRequestGet;
import net.garvalor.norlalia.utils.NetworkUtilis;

/**
 * Shows a paged list of tweets. The first page replaces the adapter, and later pages come from the
 * scroll listener and are appended.
 */
public class TwitterActivity extends AdActivity {

    View loadingView;
    TextView errorMessage;
    ListView listView;
    SwipeRefreshLayout refreshLayout;

    BaseRequest request;
    boolean loading;
    boolean endReached;
    TweetAdapter adapter;
    View footerView;
    String maxId;

    /**
     * Loads the newest page of 50 tweets. It is ignored while a request is running, so refresh and
     * retry cannot start a second one.
     */
    final void loadTweets() {
        if (loading) {
            return;
        }

        // restore the footer removed when the end was reached
        if (endReached) {
            endReached = false;
            listView.addFooterView(footerView);
        }

        if (!NetworkUtilis.isNetworkConnected()) {
            showError(getString(R.string.error_network));
            return;
        }

        // The loading flag also blocks scroll paging until stopLoading runs.
        startLoading();
        loadingView.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(50));

        // No max_id is sent, so this always fetches from the newest tweet, and its callback
        // replaces the adapter.
        request = new TweetRequestGet(params, new TwitterActivity$3(this));
        request.execute();
    }

    /**
     * Clears the loading flag so that a later retry or scroll can start a new request.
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

        refreshLayout.setOnRefreshListener(new TwitterActivity$1(this));

        listView.setOnScrollListener(new TwitterActivity$2(this));

        // The footer is added before the first page's callback sets an adapter. It stays hidden
        // until a load-more request runs.
        footerView = LayoutInflater.from(this).inflate(R.layout.list_item_footer_loading, null);
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        loadTweets();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request in flight so its callback does not run against a destroyed activity.
        if (request != null) {
            request.cancel(true);
        }
    }
}
