// Stand-in for com.twitter.sdk.android.core.models.MediaEntity (the Twitter Kit SDK is not served):
// the address of an attached picture.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    @SerializedName("media_url_https") public String mediaUrlHttps;
}
