/*
 * Feeds the home screen RecyclerView. Positions 0 and 1 are fixed headers: the first shows up to
 * mColumns of the user's saved canvases, the second a horizontal list of popular tweets. Each
 * later position is a tweet thumbnail or, when ads are on, a native ad slot every mAdSpan + 1
 * rows. getItemViewType picks the kind from the position alone, and onCreateViewHolder inflates
 * it. onBindViewHolder fills it, mapping a thumbnail position to a tweet index by removing the
 * headers and earlier ad slots. Taps post EventBus events or open the tweet in the Twitter app or
 * an in-app web view.
 */
package net.garvalor.norlalia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.models.Tweet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.WebViewActivity;
import net.garvalor.norlalia.events.LoadCanvasEvent;
import net.garvalor.norlalia.events.NewCanvasEvent;
import net.garvalor.norlalia.events.OpenMyGalleryEvent;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.utils.WindowUtils;
import net.garvalor.norlalia.views.DotImageView;
import net.garvalor.norlalia.views.MyCanvasThumbnailView;
import net.nend.android.NendAdNative;
import net.nend.android.NendAdNativeClient;
import net.nend.android.NendAdNativeViewBinder;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows before the first tweet; getItemViewType and the index math in onBindViewHolder use the
     * same literal 2.
     */
    public final static int HEADER_COUNT = 2;

    private final static int VIEW_TYPE_HEADER_MY_GALLERY = 0;
    private final static int VIEW_TYPE_HEADER_POPULAR_SUBSCRIPTION = 1;
    private final static int VIEW_TYPE_SUBSCRIPTION = 2;
    private final static int VIEW_TYPE_AD = 3;

    /**
     * Ad formats cycle through 1 to AD_TYPES; mAdType holds the last one requested and is shared
     * by every ad slot.
     */
    private final static int AD_TYPES = 5;
    private int mAdType = 1;

    private Context mContext;
    private List<Tweet> mTweets = new ArrayList<>(); // twitterのサブスクリプション作品
    private List<Tweet> mPopularTweets = new ArrayList<>(); // 人気作品
    private List<Canvas> mCanvases = new ArrayList<>(); // ユーザーの過去作品

    // thumbnail
    private int mThumbnailSize;

    // 自分の作品サムネイル用
    private int mMyCanvasThumbnailSize;
    /**
     * 8 dp in pixels, used both in the thumbnail width math and as the left margin of each
     * saved-canvas thumbnail after the first.
     */
    private int mMyCanvasMarginSize;
    private int mColumns;

    // ad
    private NendAdNativeClient mAdClient;
    private NendAdNativeViewBinder mAdBinder;
    /**
     * Set from LocalizableUtils.isJapan(); when false there are no ad slots and thumbnail
     * positions map straight to tweets.
     */
    private boolean mShowAds;
    /**
     * Tweets between ad slots; the constructor replaces this default with the remote config value
     * home_ad_span.
     */
    private int mAdSpan = 15;

    public HomeRecyclerAdapter(Activity context, List<Canvas> canvases, int columns, float thumbnailSize) {
        mContext = context;

        mCanvases = canvases;
        mColumns = columns;
        mThumbnailSize = (int) thumbnailSize;

        float density = context.getResources().getDisplayMetrics().density;
        float windowWidth = WindowUtils.getWidth(context);
        mMyCanvasMarginSize = (int) (8 * density);
        // Width of one saved-canvas thumbnail: the window width less columns + 1 margins and 2 dp
        // per column, split evenly. Example at density 2, width 720 and 3 columns: margin 16, so
        // (720 - 64 - 12) / 3 = 214 px after truncation.
        mMyCanvasThumbnailSize = (int) ((windowWidth - mMyCanvasMarginSize * (columns +
                1) - 1 * density * 2 * columns) / mColumns);

        // ads
        mAdBinder = new NendAdNativeViewBinder.Builder()
                .adImageId(R.id.ad_image_view)
                .promotionNameId(R.id.ad_promotion_name_text_view)
                .prId(R.id.ad_pr_text_view, NendAdNative.AdvertisingExplicitly.PR)
                .build();
        mAdClient = new NendAdNativeClient(context, 0, "YOUR_NEND_API_KEY");

        mShowAds = LocalizableUtils.isJapan();
        // The remote long is narrowed to int and feeds both getItemViewType and getItemCount, so
        // ad placement and item count change together.
        mAdSpan = (int) FirebaseRemoteConfig.getInstance().getLong("home_ad_span");
    }

    public void setCanvases(List<Canvas> canvases) {
        mCanvases = canvases;
        // Only the first header shows canvases, so just position 0 is rebound; the list passed in
        // is stored as is.
        notifyItemChanged(0);
    }

    public void setPopularWorks(List<Tweet> tweets) {
        mPopularTweets = tweets;
        // The popular header builds a fresh inner adapter on every bind, so a full refresh is what
        // makes it pick up the new list.
        notifyDataSetChanged();
    }

    public void addItems(List<Tweet> tweets) {
        // Appends rather than replaces, so later pages accumulate; the count grows by the new
        // tweets plus any new ad slots.
        mTweets.addAll(tweets);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_HEADER_MY_GALLERY:
                holder = new HomeHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .list_header_home, parent, false));
                break;
            case VIEW_TYPE_HEADER_POPULAR_SUBSCRIPTION:
                HomeHeaderPopularViewHolder header = new HomeHeaderPopularViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .list_header_home_popular_subscription, parent, false));

                // Layout manager and decoration are set once at creation, since bind runs again on
                // each refresh and would stack another decoration every time.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                header.mRecyclerView.setLayoutManager(linearLayoutManager);

                int marginSize = mContext.getResources().getDimensionPixelSize(R.dimen.home_item_margin_size);
                header.mRecyclerView.addItemDecoration(new HomePopularItemDecoration(marginSize));

                holder = header;
                break;
            case VIEW_TYPE_SUBSCRIPTION:
                holder = new HomeThumbnailViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .view_thumbnail, parent, false));
                break;
            case VIEW_TYPE_AD:
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_ad_home_grid, parent, false);
                View imageView = view.findViewById(R.id.ad_image_view);
                // Gives the ad image the same square size as a tweet thumbnail so ad cells match
                // the thumbnails beside them.
                imageView.setLayoutParams(new PercentRelativeLayout.LayoutParams(mThumbnailSize, mThumbnailSize));
                // The ad library builds this holder itself; loadAd later fills it through the view
                // ids given to mAdBinder.
                holder = mAdBinder.createRecyclerViewHolder(view);
                break;
            default:
                throw new IllegalStateException();
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER_MY_GALLERY;
        } else if (position == 1) {
            return VIEW_TYPE_HEADER_POPULAR_SUBSCRIPTION;
        } else {
            // Position p is an ad when ads are on and p - 2 is a nonzero multiple of mAdSpan + 1.
            // With mAdSpan 15, ads fall at p - 2 = 16, 32 and so on, i.e. positions 18 and 34:
            // first after 16 tweets, then after every 15.
            if (mShowAds && ((position - 2) != 0) && ((position - 2) % (mAdSpan + 1)) == 0) {
                return VIEW_TYPE_AD;
            }
            return VIEW_TYPE_SUBSCRIPTION;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER_MY_GALLERY:
                HomeHeaderViewHolder headerHolder = (HomeHeaderViewHolder) holder;
                // The holder is rebound after setCanvases, so old thumbnails are removed before
                // the current ones are added.
                headerHolder.myCanvasContainer.removeAllViews();
                // Takes the first mColumns canvases, or fewer when the list is shorter.
                for (int i = 0; i < Math.min(mCanvases.size(), mColumns); i++) {
                    MyCanvasThumbnailView view = new MyCanvasThumbnailView(mContext);
                    view.setCanvas(mCanvases.get(i), mMyCanvasThumbnailSize);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter only posts the canvas id; loading is left to whichever
                            // EventBus subscriber handles LoadCanvasEvent.
                            EventBus.getDefault().post(new LoadCanvasEvent(((MyCanvasThumbnailView) v).getCanvasId()));
                        }
                    });
                    // The first thumbnail keeps default layout params; each later one gets the gap
                    // on its left only.
                    if (i != 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(mMyCanvasMarginSize, 0, 0, 0);
                        view.setLayoutParams(params);
                    }
                    headerHolder.myCanvasContainer.addView(view);
                }
                // With no saved canvases, both the row and the load-more link are hidden, while
                // the new-canvas container stays visible.
                headerHolder.myCanvasContainer.setVisibility(mCanvases.size() == 0 ? View.GONE : View.VISIBLE);
                headerHolder.loadMoreTextView.setVisibility(mCanvases.size() == 0 ? View.GONE : View.VISIBLE);
                break;
            case VIEW_TYPE_HEADER_POPULAR_SUBSCRIPTION:
                HomeHeaderPopularViewHolder popularHolder = (HomeHeaderPopularViewHolder) holder;
                HomePopularRecyclerAdapter adapter = new HomePopularRecyclerAdapter(mContext, mPopularTweets);
                popularHolder.mRecyclerView.setAdapter(adapter);
                break;
            case VIEW_TYPE_SUBSCRIPTION:
                HomeThumbnailViewHolder thumbnailHolder = (HomeThumbnailViewHolder) holder;

                // Counts the ad slots before this position so they can be skipped. With mAdSpan
                // 15, position 19 gives p - 2 = 17 and add = 17 / 16 = 1, so tweet 16 is shown;
                // positions 2 to 17 have add 0.
                int add = 0;
                if (mShowAds) {
                    add = (position - 2) / (mAdSpan + 1);
                }

                final Tweet tweet = mTweets.get(position - 2 - add);

                thumbnailHolder.thumbnailViewContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // getPackageInfo throws when the Twitter app is not installed, which
                            // sends control to the catch and the in-app web view; a failure in
                            // startActivity lands there too.
                            mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);
                            String url = "https://twitter.com/" + tweet.user.screenName + "/status/" + tweet.idStr;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            mContext.startActivity(WebViewActivity.createIntent(mContext, "", "https://mobile.twitter.com/" + tweet.user.screenName + "/status/" +
                                    tweet.idStr));
                        }
                    }
                });

                thumbnailHolder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(mThumbnailSize, mThumbnailSize));
                // Reads the first media entity, so each tweet passed to addItems needs at least
                // one or binding throws.
                String mediaUrl = tweet.entities.media.get(0).mediaUrl;
                // The thumbnail placeholder shows while loading and noimage replaces it if the
                // load fails.
                Picasso.with(mContext).load(mediaUrl).placeholder
                        (R.drawable.thumbnail).error(R.drawable.noimage).into(thumbnailHolder.imageView);
                thumbnailHolder.nameTextView.setText(tweet.user.name);
                thumbnailHolder.screenNameTextView.setText("@" + tweet.user.screenName);
                break;
            case VIEW_TYPE_AD:
                // Advances the shared format counter: starting from 1, successive binds request 2,
                // 3, 4, 5, 1, 2 and so on, so a slot rebound after scrolling may get a different
                // format.
                mAdType = mAdType < AD_TYPES ? mAdType + 1 : 1;
                mAdClient.loadAd(holder, mAdType);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Header rows, plus tweets, plus one ad per full mAdSpan tweets after the first tweet when
        // ads are enabled. Example: 30 tweets with mAdSpan 15 gives 2 + 30 + 1 = 33.
        return HEADER_COUNT + mTweets.size() + (mShowAds ? ((mTweets.size() - 1) / mAdSpan) : 0);
    }

    /**
     * Header at position 0; its two click methods only post EventBus events, and the container and
     * link are filled in onBindViewHolder.
     */
    static class HomeHeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.my_canvas_container)
        LinearLayout myCanvasContainer;

        @Bind(R.id.text_load_more)
        TextView loadMoreTextView;

        public HomeHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container_new)
        public void onNewContainerClick() {
            EventBus.getDefault().post(new NewCanvasEvent());
        }

        @OnClick(R.id.text_load_more)
        public void onLoadMoreClick() {
            EventBus.getDefault().post(new OpenMyGalleryEvent());
        }
    }

    /**
     * onCreateViewHolder gives the nested list its layout manager and decoration; onBindViewHolder
     * gives it its adapter.
     */
    static class HomeHeaderPopularViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recycler_view)
        RecyclerView mRecyclerView;

        public HomeHeaderPopularViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reused across tweets; each bind resets the click listener, image size, image and both names,
     * so nothing carries over from the previous tweet.
     */
    static class HomeThumbnailViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.thumbnail_view_container)
        View thumbnailViewContainer;

        @Bind(R.id.image_view)
        DotImageView imageView;

        @Bind(R.id.name_text_view)
        TextView nameTextView;

        @Bind(R.id.screen_name_text_view)
        TextView screenNameTextView;

        public HomeThumbnailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
