package net.garvalor.norlalia.activities;

import android.view.View;

/**
 * A tap on the error message retries the first-page load.
 */
final class TwitterActivity$$ViewInjector$1 implements View.OnClickListener {
    private TwitterActivity activity;

    TwitterActivity$$ViewInjector$1(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.retry();
    }
}
