package net.garvalor.norlalia.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class TwitterActivity$$ViewInjector implements ButterKnife.Injector<TwitterActivity> {
    /**
     * findRequiredView fails with the quoted field description when the layout lacks the ID, so
     * every one of the four IDs must exist in the activity layout.
     */
    @Override public void inject(ButterKnife.Finder finder, final TwitterActivity target, Object source) {
        target.loadingView = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
        // The error message view is looked up once and used both as the field and as the click
        // target.
        View view = finder.findRequiredView(source, R.id.error_message, "field 'mErrorMessage' and method 'onErrorMessageClick'");
        target.errorMessage = (TextView) view;
        // Tapping the error text calls retry, which reruns the first-page load.
        view.setOnClickListener(new ErrorMessageClickListener(target));
        target.listView = (ListView) finder.findRequiredView(source, R.id.list_tweet, "field 'mListView'");
        target.refreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    /**
     * Clears exactly the four fields that inject sets.
     */
    @Override public void reset(TwitterActivity target) {
        target.loadingView = null;
        target.errorMessage = null;
        target.listView = null;
        target.refreshLayout = null;
    }

    /**
     * Holds a strong reference to the activity for as long as the view keeps this listener.
     */
    static final class ErrorMessageClickListener implements View.OnClickListener {
        private TwitterActivity activity;

        ErrorMessageClickListener(TwitterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.retry();
        }
    }
}
