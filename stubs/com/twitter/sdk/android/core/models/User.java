// Stand-in for com.twitter.sdk.android.core.models.User (the Twitter Kit SDK is not served): the
// author fields the offline app's tweet list shows.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class User {
    public String name;
    @SerializedName("screen_name") public String screenName;
    @SerializedName("profile_image_url_https") public String profileImageUrlHttps;
}
