/*
 * Shows works as thumbnails in a RecyclerView built on FlexibleItemAdapter.
 * appendFirstWorksAndPopularWorks adds the works as base items and then one HomePopularSolidItem
 * that holds the popular works and the span size. Each base row is created through
 * HomeThumbnailViewHolder, loads the work's image with Picasso, and opens the work's status page
 * on Twitter when tapped.
 */
package net.garvalor.norlalia.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.api.models.NorlaliaWork;
import net.garvalor.norlalia.view.viewholder.HomeThumbnailViewHolder;

public class HomeFlexibleItemAdapter extends FlexibleItemAdapter<NorlaliaWork> {

    private int spanSize;
    private int thumbnailSize;

    /**
     * spanSize is kept so it can be passed on to each HomePopularSolidItem built later.
     */
    public HomeFlexibleItemAdapter(int spanSize, int thumbnailSize) {
        super(new ArrayList<>());
        this.spanSize = spanSize;
        this.thumbnailSize = thumbnailSize;
    }

    public void appendFirstWorksAndPopularWorks(@NonNull List<NorlaliaWork> newItems, @NonNull List<NorlaliaWork> popularWorks) {
        addBaseItems(newItems);

        HomePopularSolidItem solidItem = new HomePopularSolidItem(popularWorks, spanSize);
        addSolidItem(solidItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(final ViewGroup parent) {
        return HomeThumbnailViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindBaseItemViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final Context context = viewHolder.itemView.getContext();
        HomeThumbnailViewHolder holder = (HomeThumbnailViewHolder) viewHolder;
        NorlaliaWork item = getBaseItems().get(position);

        holder.getBinding().thumbnailViewContainer.setOnClickListener(view -> {
            try {
                context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                String url = "https://twitter.com/"+item.getScreenName()+"/status/"+item.getIdStr();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                //Twitterクライアントがインストールされていない時 Chrome CustomTabsの起動
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(context, Uri.parse("https://mobile.twitter.com/"+item.getScreenName()+"/status/"+item.getIdStr()));
            }
        });

        // Shows the thumbnail drawable while loading and noimage if the load fails.
        Picasso.with(context)
                .load(item.getImageUrl())
                .placeholder(R.drawable.thumbnail)
                .error(R.drawable.noimage)
                .into(holder.getBinding().imageView);
    }

}
