// Stand-in for com.socdm.d.adgeneration.ADGListener (the socdm Ad Generation SDK is not served): the
// callbacks the stand-in ADG calls.
package com.socdm.d.adgeneration;

public abstract class ADGListener {
    public abstract void onReceiveAd();

    public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
    }

    public void onClickAd() {
    }
}
