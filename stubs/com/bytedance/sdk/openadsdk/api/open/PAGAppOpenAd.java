// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd (Pangle is not served). No ad is
// ever loaded, so no instance exists at run time; only the members the app calls are declared.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

public abstract class PAGAppOpenAd {
    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
