/*
 * Turns a list of NorlaliaWork posts into a grid of thumbnails and mixes in solid items: a header
 * carousel of saved canvases, a popular-works row and, for Japan, native ad cells. Solid items are
 * registered in order in the constructor, and the base class places each one using its
 * shouldBeInserted. Each thumbnail shows an image, a name and an @screen name, and a tap opens the
 * post on Twitter through the installed app or, failing that, an in-app web view. The header item
 * is kept in a field so its canvases can be reloaded later.
 */
package net.garvalor.norlalia.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.WebViewActivity;
import net.garvalor.norlalia.temp.NorlaliaWork;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.views.DotImageView;

public class HomeFlexibleItemAdapter extends FlexibleItemAdapter<NorlaliaWork> {

    private int thumbnailSize;
    private HomeHeaderSolidItem homeHeaderSolidItem;

    /**
     * Starts with no base items and only the header, so the grid shows just the canvas carousel.
     */
    public HomeFlexibleItemAdapter(int spanSize, int thumbnailSize) {
        super(new ArrayList<>());
        this.thumbnailSize = thumbnailSize;
        homeHeaderSolidItem = new HomeHeaderSolidItem(spanSize);
        addSolidItem(homeHeaderSolidItem);
    }

    public HomeFlexibleItemAdapter(
            @NonNull List<NorlaliaWork> baseItems,
            @NonNull List<NorlaliaWork> popularWorks,
            int spanSize,
            int thumbnailSize) {
        super(baseItems);
        this.thumbnailSize = thumbnailSize;

        // header
        homeHeaderSolidItem = new HomeHeaderSolidItem(spanSize);
        // The header is added first because its shouldBeInserted accepts a slot only when no solid
        // item has been placed before it.
        addSolidItem(homeHeaderSolidItem);

        // semi header
        addSolidItem(new HomePopularSolidItem(popularWorks, spanSize));

        // ads
        if (LocalizableUtils.isJapan()) {
            // Remote config returns a long, which is cast to int as the ad spacing. The ad item
            // exists only in the Japan branch, so no ads appear elsewhere.
            addSolidItem(new HomeAdsSolidItem(
                    (int)FirebaseRemoteConfig.getInstance().getLong("home_ad_span"),
                    thumbnailSize));
        }

    }

    /**
     * Reloads the canvases into the header holder before the change notice, so the rebind at
     * position 0 builds its carousel adapter from the new list.
     */
    public void updateHomeHeaderSolidItem() {
        homeHeaderSolidItem.updateCanvases();
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent) {
        return HomeThumbnailViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindBaseItemViewHolder(RecyclerView.ViewHolder viewHolder, int baseItemPosition) {
        Context context = viewHolder.itemView.getContext();
        HomeThumbnailViewHolder thumbnailViewHolder = (HomeThumbnailViewHolder) viewHolder;
        final NorlaliaWork works = getBaseItems().get(baseItemPosition);

        thumbnailViewHolder.thumbnailViewContainer.setOnClickListener(v -> {
            try {
                // Throws when the Twitter app is not installed, which jumps to the catch branch
                // and the in-app web view.
                context.getPackageManager().getPackageInfo("com.twitter.android", 0);

                String url = String.format("https://twitter.com/%s/status/%s", works.screenName, works.idStr);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);

            } catch (Exception e) {
                context.startActivity(
                        WebViewActivity.createIntent(context, "",
                                String.format("https://mobile.twitter.com/%s/status/%s", works.screenName, works.idStr))
                );
            }
        });

        // Re-applied on every bind so recycled holders keep the square thumbnailSize; the params
        // type assumes a RelativeLayout parent.
        thumbnailViewHolder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(thumbnailSize, thumbnailSize));
        // The placeholder shows while the image loads, and the noimage drawable shows if the load
        // fails.
        Picasso.with(context)
                .load(works.imageUrl)
                .placeholder(R.drawable.thumbnail)
                .error(R.drawable.noimage)
                .into(thumbnailViewHolder.imageView);
        thumbnailViewHolder.nameTextView.setText(works.name);
        thumbnailViewHolder.screenNameTextView.setText("@" + works.screenName);
    }

    static class HomeThumbnailViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.thumbnail_view_container)
        View thumbnailViewContainer;

        @Bind(R.id.image_view)
        DotImageView imageView;

        @Bind(R.id.name_text_view)
        TextView nameTextView;

        @Bind(R.id.screen_name_text_view)
        TextView screenNameTextView;

        public static HomeThumbnailViewHolder createViewHolder(ViewGroup parent) {
            return new HomeThumbnailViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_thumbnail, parent, false));
        }

        public HomeThumbnailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
