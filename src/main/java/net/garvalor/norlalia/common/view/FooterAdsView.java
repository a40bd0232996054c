/*
 * Footer that holds a banner ad whose lifetime follows the view's visibility. Making it visible
 * builds and loads a fresh ad view inside the bound container, and any other visibility destroys
 * and removes it. The constructor also registers a lifecycle observer with the hosting context
 * when that context is a lifecycle owner.
 */
package net.garvalor.norlalia.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.ViewFooterAdsBinding;

import listeners.AdsLifecycleObserver;

import net.garvalor.norlalia.R;

public final class FooterAdsView extends ConstraintLayout {

    private final ViewFooterAdsBinding binding;

    private AdView adView;

    public FooterAdsView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_footer_ads, this, true, null
        );

        // The observer is only registered when the root's context is a LifecycleOwner, such as an
        // activity; in any other context nothing is registered.
        final var observer = new AdsLifecycleObserver(this, 0);
        var lifecycleOwner = binding.getRoot().getContext();
        if (!(lifecycleOwner instanceof LifecycleOwner)) lifecycleOwner = null;
        if (lifecycleOwner != null) {
            var lifecycle = ((LifecycleOwner) lifecycleOwner).getLifecycle();
            if  (lifecycle != null) lifecycle.addObserver(observer);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // Each VISIBLE call replaces the ad. The old one is destroyed before the container is
            // cleared, so calling this twice with VISIBLE sends two requests and keeps only the
            // second ad.
            if (this.adView != null) this.adView.destroy();
            binding.adContainer.removeAllViews();
            var adView = new AdView(binding.getRoot().getContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // -1 is MATCH_PARENT for both sides, so the banner fills the container.
            adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            binding.adContainer.addView(adView);
            this.adView = adView;
        } else {
            if (this.adView != null) this.adView.destroy();
            this.adView = null;
            binding.adContainer.removeAllViews();
        }
        super.setVisibility(visibility);
    }

}
