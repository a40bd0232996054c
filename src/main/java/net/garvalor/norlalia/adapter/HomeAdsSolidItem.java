/*
 * Supplies a native-ad cell that a flexible item adapter mixes in among its grid items. The
 * constructor builds one ad client and one view binder mapping the ad's image, promotion name and
 * PR label to layout ids, and every holder created here shares both. shouldBeInserted places ad
 * cells from the base item position, and each bound holder asks the shared client to load an ad
 * into its wrapped view.
 */
package net.garvalor.norlalia.adapter;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapterSolidItem;
import com.github.valletra.flexibleitemadapter.SolidItemViewHolder;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.nend.android.NendAdNative;
import net.nend.android.NendAdNativeClient;
import net.nend.android.NendAdNativeViewBinder;

public class HomeAdsSolidItem extends FlexibleItemAdapterSolidItem {

    private NendAdNativeClient adsClient;
    private NendAdNativeViewBinder adsBinder;

    /**
     * Number of base items per ad cell; shouldBeInserted divides by it, so it must be non-zero.
     */
    private int adsSpanSize;
    /**
     * Applied as both width and height, in pixels, of each ad's image view.
     */
    private int thumbnailSize;

    public HomeAdsSolidItem(int adsSpanSize, int thumbnailSize) {
        this.adsSpanSize = adsSpanSize;
        this.thumbnailSize = thumbnailSize;
        // Tells the ad library which views in view_ad_home_grid receive the ad image, the
        // promotion name and the PR label.
        adsBinder = new NendAdNativeViewBinder.Builder()
                .adImageId(R.id.ad_image_view)
                .promotionNameId(R.id.ad_promotion_name_text_view)
                .prId(R.id.ad_pr_text_view, NendAdNative.AdvertisingExplicitly.PR)
                .build();

        adsClient = new NendAdNativeClient(NorlaLia.getContext(), 0, "YOUR_NEND_API_KEY");
    }

    @Override
    public SolidItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return GridAdsViewHolder.createViewHolder(parent, thumbnailSize, adsClient, adsBinder);
    }

    @Override
    public boolean shouldBeInserted(int baseItemPosition, int flexibleItemCount, int solidItemCount, int amountOfSpanCount) {
        // Integer division counts whole spans passed, and comparing with the ads already placed
        // keeps one ad per span. With adsSpanSize 6 and one ad placed, position 11 gives 1 (false)
        // and position 12 gives 2 (true).
        return baseItemPosition / adsSpanSize > solidItemCount;
    }

    static class GridAdsViewHolder extends SolidItemViewHolder {

        private static final int NUM_OF_ADS_TYPES = 5;

        private RecyclerView.ViewHolder viewHolder;
        private NendAdNativeClient adsClient;

        public static GridAdsViewHolder createViewHolder(ViewGroup parent, int thumbnailSize, NendAdNativeClient adsClient, NendAdNativeViewBinder adsBinder) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ad_home_grid, parent, false);

            View imageView = view.findViewById(R.id.ad_image_view);
            // The image view is made square at thumbnailSize before the ad binder wraps the
            // layout.
            imageView.setLayoutParams(new PercentRelativeLayout.LayoutParams(thumbnailSize, thumbnailSize));

            return new GridAdsViewHolder(view, adsClient, adsBinder);
        }

        public GridAdsViewHolder(View itemView, NendAdNativeClient adsClient, NendAdNativeViewBinder adsBinder) {
            super(itemView);
            this.adsClient = adsClient;
            // The ad library's own holder wraps the same item view; ads load into that wrapper,
            // not into this holder.
            viewHolder = adsBinder.createRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(int positon) {
            // The bound position cycles the second argument: position 7 gives 7 % 5 + 1 = 3.
            adsClient.loadAd(viewHolder, (positon % NUM_OF_ADS_TYPES) + 1); // 1 ~ 5
        }
    }
}
