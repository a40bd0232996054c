/*
 * Wraps a MoPub banner for a caller-supplied AdListener. loadProcess builds a MoPubView with a
 * fixed layout size and autorefresh off. It then loads at once, or, if the MoPub SDK is not yet
 * initialized, starts initialization and loads from the completion callback. Loading sets the ad
 * unit id, requests an ad and adds the view to the container, but only while view, container and
 * id are all present. The BannerAdListener callbacks forward each event to the AdListener, with a
 * failure passed on as the error code's string. finishProcess destroys and clears the view, so a
 * later init callback finds nothing to load.
 */
package com.socdm.d.adgeneration.adapter.mopub;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.socdm.d.adgeneration.utils.LogUtils;

public class BannerAd implements MoPubView.BannerAdListener {
    private Context context;
    private MoPubView moPubView;
    /**
     * Set by loadProcess; the forwarding callbacks below dereference it, so they depend on
     * loadProcess having run first.
     */
    private AdListener adListener;
    private ViewGroup container;
    private String adUnitId;

    public BannerAd(Context context) {
        this.context = context;
    }

    public void finishProcess() {
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }

    private void attachAndLoad() {
        // All three are checked because this can run later from the SDK init callback, after
        // finishProcess has nulled the view; an empty id also stops here.
        if (moPubView != null && container != null && !TextUtils.isEmpty(adUnitId)) {
            moPubView.setAdUnitId(adUnitId);
            moPubView.loadAd();
            container.addView(moPubView);
        }
    }

    private SdkInitializationListener createInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                attachAndLoad();
            }
        };
    }

    public boolean loadProcess(String adUnitId, AdListener adListener, ViewGroup container, int width, int height) {
        this.adListener = adListener;
        this.container = container;
        this.adUnitId = adUnitId;
        moPubView = new MoPubView(context);
        // Width and height go straight from the caller into LinearLayout params, so they can be
        // pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        moPubView.setLayoutParams(layoutParams);
        moPubView.setBannerAdListener(this);
        // With autorefresh off, each banner is requested once, by attachAndLoad.
        moPubView.setAutorefreshEnabled(false);

        // The return value only reports whether the id was non-empty, not whether an ad loaded;
        // load results arrive later through the AdListener. With an empty id the view is still
        // built but never attached.
        if (!TextUtils.isEmpty(this.adUnitId)) {
            if (!MoPub.isSdkInitialized()) {
                // The ad unit id doubles as the id for SDK initialization.
                final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(this.adUnitId).build();
                MoPub.initializeSdk(context, sdkConfiguration, createInitListener());
            } else {
                attachAndLoad();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * MoPubView.BannerAdListener
     */

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        adListener.onBannerLoaded(moPubView);
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        LogUtils.d("onBannerFailed: " + moPubErrorCode.toString());
        adListener.onBannerFailed(moPubView, moPubErrorCode.toString());
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        adListener.onBannerClicked(moPubView);
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
        adListener.onBannerExpanded(moPubView);
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
        adListener.onBannerCollapsed(moPubView);
    }
}
