/*
 * Inserts native ad cells into the home grid as solid items placed among the base items. The
 * constructor builds one Nend view binder, which maps layout ids to the ad image, promotion name
 * and PR label, and one native ad client. Every view holder this item creates shares that binder
 * and client. shouldBeInserted picks each ad slot by integer division of the base position by
 * adsSpanSize, and each bound holder asks the shared client to load an ad into its wrapped view.
 */
package net.garvalor.norlalia.adapters;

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
     * Number of base items between ads. shouldBeInserted divides by it, so a zero here makes that
     * check throw ArithmeticException.
     */
    private int adsSpanSize;
    private int thumbnailSize;

    public HomeAdsSolidItem(int adsSpanSize, int thumbnailSize) {
        this.adsSpanSize = adsSpanSize;
        this.thumbnailSize = thumbnailSize;

        adsBinder = new NendAdNativeViewBinder.Builder()
                .adImageId(R.id.ad_image_view)
                .promotionNameId(R.id.ad_promotion_name_text_view)
                .prId(R.id.ad_pr_text_view, NendAdNative.AdvertisingExplicitly.PR)
                .build();
        adsClient = new NendAdNativeClient(
                NorlaLia.getContext(),
                0,
                "YOUR_NEND_API_KEY");
    }

    @Override
    public SolidItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return GridAdsViewHolder.createViewHolder(parent, thumbnailSize, adsClient, adsBinder);
    }

    @Override
    public boolean shouldBeInserted(int baseItemPosition, int itemCount, int solidItemCount, int amountOfSpanCount) {
        // Integer division: with adsSpanSize 10 and solidItemCount 3, positions 0..39 give at most
        // 3 and return false, while position 40 gives 4 and returns true.
        return ((baseItemPosition / (adsSpanSize)) > (solidItemCount));
    }

    static class GridAdsViewHolder extends SolidItemViewHolder {

        private static final int NUM_OF_ADS_TYPES = 5;

        private NendAdNativeClient adsClient;
        private RecyclerView.ViewHolder viewHolder;

        public static GridAdsViewHolder createViewHolder(ViewGroup parent, int thumbnailSize, NendAdNativeClient adsClient, NendAdNativeViewBinder adsBinder) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_ad_home_grid, parent, false);
            // Forces the ad image square at thumbnailSize pixels; the params type assumes its
            // parent in view_ad_home_grid is a PercentRelativeLayout.
            itemView.findViewById(R.id.ad_image_view)
                    .setLayoutParams(new PercentRelativeLayout.LayoutParams(thumbnailSize, thumbnailSize));
            return new GridAdsViewHolder(itemView, adsClient, adsBinder);
        }

        public GridAdsViewHolder(View itemView, NendAdNativeClient adsClient, NendAdNativeViewBinder adsBinder) {
            super(itemView);
            this.adsClient = adsClient;
            // Wraps the same item view in the ad library's own holder, which is what loadAd later
            // fills.
            viewHolder = adsBinder.createRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Cycles the second loadAd argument through 1..5, so position 7 gives 7 % 5 + 1 = 3.
            adsClient.loadAd(viewHolder, (position % NUM_OF_ADS_TYPES) + 1);
        }

    }

}
