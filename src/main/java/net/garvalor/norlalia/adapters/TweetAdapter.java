/*
 * Shows a tweet list in a ListView with two tweets per row. getCount halves the tweet count,
 * rounding up. getView reuses row views through the holder stored in their tag, fills the first
 * half from the tweet at twice the position, and fills the second half from the next tweet or
 * hides it. Tapping either half opens the tweet with a view intent when the Twitter app package is
 * found, and otherwise opens the mobile site in WebViewActivity.
 */
package net.garvalor.norlalia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.WebViewActivity;

public class TweetAdapter extends BaseAdapter {

    /**
     * The same list object the caller passed in; addTweets appends to it in place.
     */
    private List<Tweet> tweets;
    Context context;

    public TweetAdapter(Activity activity, List<Tweet> tweets) {
        context = activity;
        this.tweets = tweets;
    }

    /**
     * Callers must call notifyDataSetChanged afterwards, as NextPageCallback does.
     */
    public final void addTweets(List<Tweet> tweets) {
        this.tweets.addAll(tweets);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // two tweets per row
    @Override
    public int getCount() {
        // For example, 5 tweets give ceil(2.5) = 3 rows, and the last row holds one tweet.
        return (int) Math.ceil((double) tweets.size() / 2);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        TweetAdapter$TweetViewHolder holder;
        // A recycled row already carries its holder in the tag set when it was inflated.
        if (convertView != null) {
            holder = (TweetAdapter$TweetViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_twitter, parent, false);
            holder = new TweetAdapter$TweetViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Doubles the row index: row 2 shows tweets 4 and 5.
        int tweetPosition = position << 1;

        Tweet tweet1 = tweets.get(tweetPosition);
        holder.container1.setOnClickListener(new TweetClickListener(this, tweet1));
        Picasso.get().load(tweet1.user.profileImageUrlHttps).into(holder.profileImage1);
        // Each tweet must carry at least one media entity, or get(0) throws.
        String media1 = tweet1.entities.media.get(0).mediaUrlHttps;
        // The thumbnail is shown while the image loads, and noimage is shown if loading fails.
        Picasso.get().load(media1).placeholder(R.drawable.thumbnail).error(R.drawable.noimage).into(holder.image1);
        holder.name1.setText(tweet1.user.name);
        holder.screenName1.setText("@" + tweet1.user.screenName);

        // With 5 tweets, row 2 starts at tweet 4 and 5 == 4 + 1, so that row gets no second tweet.
        if (tweets.size() != tweetPosition + 1) {
            holder.container2.setVisibility(View.VISIBLE);
            Tweet tweet2 = tweets.get(tweetPosition + 1);
            holder.container2.setOnClickListener(new TweetClickListener(this, tweet2));
            Picasso.get().load(tweet2.user.profileImageUrlHttps).into(holder.profileImage2);
            String media2 = tweet2.entities.media.get(0).mediaUrlHttps;
            Picasso.get().load(media2).placeholder(R.drawable.thumbnail).error(R.drawable.noimage).into(holder.image2);
            holder.name2.setText(tweet2.user.name);
            holder.screenName2.setText("@" + tweet2.user.screenName);
        } else {
            // Hiding is needed because a recycled row may still show a second tweet from earlier
            // use.
            holder.container2.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Opens the tweet of either half of a row.
     */
    static class TweetClickListener implements View.OnClickListener {
        private TweetAdapter adapter;
        private Tweet tweet;

        TweetClickListener(TweetAdapter adapter, Tweet tweet) {
            this.adapter = adapter;
            this.tweet = tweet;
        }

        @Override
        public void onClick(View view) {
            try {
                // getPackageInfo throws when the package is not installed, which sends control to
                // the fallback below.
                adapter.context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                String url = "https://twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                adapter.context.startActivity(intent);
            } catch (Exception e) {
                // The catch also covers a failed startActivity, so any error here falls back to
                // the mobile site URL in WebViewActivity.
                adapter.context.startActivity(WebViewActivity.createIntent(adapter.context, "", "https://mobile.twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr));
            }
        }
    }
}
