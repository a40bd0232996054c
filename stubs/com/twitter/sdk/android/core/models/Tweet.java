// Stand-in for com.twitter.sdk.android.core.models.Tweet (the Twitter Kit SDK is not served): the
// fields of a tweet that the offline app's tweet list reads, filled by Gson from the API's JSON.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("id_str") public String idStr;
    public User user;
    public TweetEntities entities;
}
