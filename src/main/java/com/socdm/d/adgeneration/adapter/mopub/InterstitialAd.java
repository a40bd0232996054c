/*
 * Wraps a MoPub interstitial for an InterstitialAdListener. loadProcess stores the id and
 * listener, then creates and loads a MoPubInterstitial at once if the SDK is initialized, or else
 * from the initialization callback. pendingInitListener ties that callback to the latest request,
 * so a stale or cancelled initialization does nothing. show displays the ad only when it reports
 * ready. The listener callbacks forward each event, with a failure passed on as the error code
 * string. finishProcess cancels any pending init and destroys the interstitial.
 */
package com.socdm.d.adgeneration.adapter.mopub;

import android.app.Activity;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialAd implements MoPubInterstitial.InterstitialAdListener {

    private Activity activity;
    private MoPubInterstitial interstitialAd;
    private InterstitialAdListener listener;
    private String adUnitId;
    /**
     * Identity token for the one initialization callback still allowed to load; null means none is
     * pending.
     */
    private SdkInitializationListener pendingInitListener;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void finishProcess() {
        pendingInitListener = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    private void createAndLoad() {
        interstitialAd = new MoPubInterstitial(activity, adUnitId);
        interstitialAd.setInterstitialAdListener(this);
        interstitialAd.load();
    }

    private SdkInitializationListener createInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // Drops callbacks from an earlier loadProcess, or ones arriving after
                // finishProcess, which replaced or cleared the field. If two loads are started
                // before init finishes and both callbacks fire, only the second one loads.
                if (pendingInitListener != this) {
                    return;
                }
                // Cleared before loading, so the same callback cannot load twice.
                pendingInitListener = null;
                createAndLoad();
            }
        };
    }

    public boolean loadProcess(String adUnitId, InterstitialAdListener listener) {
        this.listener = listener;
        this.adUnitId = adUnitId;

        // True only means the id was non-empty and a load started or was queued; load results
        // arrive through the listener.
        if (!TextUtils.isEmpty(adUnitId)) {
            if (!MoPub.isSdkInitialized()) {
                final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(this.adUnitId).build();
                pendingInitListener = createInitListener();
                MoPub.initializeSdk(activity, sdkConfiguration, pendingInitListener);
            } else {
                createAndLoad();
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean show() {
        // interstitialAd is set only once createAndLoad has run; false means not ready yet, so the
        // caller can try again later.
        if (interstitialAd.isReady()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        listener.onInterstitialLoaded(moPubInterstitial);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        listener.onInterstitialFailed(moPubInterstitial, moPubErrorCode.toString());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        listener.onInterstitialShown(moPubInterstitial);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        listener.onInterstitialClicked(moPubInterstitial);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        listener.onInterstitialDismissed(moPubInterstitial);
    }
}
