/*
 * Shows tweets in a RecyclerView as thumbnail cards with the first media image, the author's
 * profile picture, name and @screen name. addItems appends to the held list and refreshes the
 * whole list. Tapping a card opens the tweet through an ACTION_VIEW intent when the
 * com.twitter.android package is installed, and otherwise in WebViewActivity on the mobile site.
 */
package net.garvalor.norlalia.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.WebViewActivity;
import net.garvalor.norlalia.views.DotImageView;

class HomePopularRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_TYPE_SUBSCRIPTION = 0;

  private Context mContext;
  /**
   * The initial empty list is replaced by the constructor argument. addItems appends to whichever
   * list was passed in, so the caller's list grows as well.
   */
  private List<Tweet> mTweets = new ArrayList<>();

  public HomePopularRecyclerAdapter(Context context, List<Tweet> tweet) {
    super();
    mContext = context;
    mTweets = tweet;
  }

  public void addItems(List<Tweet> tweets) {
    mTweets.addAll(tweets);
    // notifyDataSetChanged rebinds every visible row, not only the appended ones.
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // getItemViewType is not overridden, so the RecyclerView default of 0 always matches
    // VIEW_TYPE_SUBSCRIPTION.
    switch (viewType) {
      case VIEW_TYPE_SUBSCRIPTION:
        return new ThumbnailViewHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.list_item_popular_tweet, parent, false));
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;

    final Tweet tweet = mTweets.get(position);

    Picasso.with(mContext)
        .load(tweet.user.profileImageUrl)
        .placeholder(R.drawable.thumbnail)
        .error(R.drawable.noimage)
        .into(thumbnailViewHolder.profileImageView);

    // Reads the first media entry, so every tweet shown must carry at least one media item or this
    // line throws.
    Picasso.with(mContext)
        .load(tweet.entities.media.get(0).mediaUrl)
        .placeholder(R.drawable.thumbnail)
        .error(R.drawable.noimage)
        .into(thumbnailViewHolder.imageView);

    thumbnailViewHolder.nameTextView.setText(tweet.user.name);
    thumbnailViewHolder.screenNameTextView.setText("@" + tweet.user.screenName);

    thumbnailViewHolder.thumbnailViewContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // getPackageInfo throws when the Twitter app is absent, which sends control to the
          // catch. Any other exception here, including one from startActivity, also falls back to
          // the web view.
          mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);

          String uri = "https://twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr;
          Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
          mContext.startActivity(i);

        } catch (Exception e) {
          mContext.startActivity(WebViewActivity.createIntent(mContext, "", "https://mobile.twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr));
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mTweets.size();
  }

  /**
   * Holds one card's views. ButterKnife.bind fills the annotated fields once per inflated row, and
   * onBindViewHolder then only updates their content.
   */
  static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.thumbnail_view_container)
    View thumbnailViewContainer;
    @Bind(R.id.dot_image_view)
    DotImageView imageView;
    @Bind(R.id.profile_image_view)
    ImageView profileImageView;
    @Bind(R.id.name_text_view)
    TextView nameTextView;
    @Bind(R.id.screen_name_text_view)
    TextView screenNameTextView;

    public ThumbnailViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
