// Stand-in for com.socdm.d.adgeneration.ADG (the socdm Ad Generation banner SDK is not served): an
// empty view; start() reports no ad to the listener, so no banner is ever shown.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {
    public enum AdFrameSize { SP }

    private String locationId;
    private AdFrameSize adFrameSize;
    private ADGListener adListener;

    public ADG(Context context) {
        super(context);
    }

    public String getLocationId() { return locationId; }

    public void setLocationId(String locationId) { this.locationId = locationId; }

    public AdFrameSize getAdFrameSize() { return adFrameSize; }

    public void setAdFrameSize(AdFrameSize adFrameSize) { this.adFrameSize = adFrameSize; }

    public ADGListener getAdListener() { return adListener; }

    public void setAdListener(ADGListener adListener) { this.adListener = adListener; }

    public void start() {
        if (adListener != null) adListener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NO_AD);
    }

    public void pause() {
    }
}
