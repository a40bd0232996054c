/*
 * Top-level decoded body: a data object and, under the JSON key statuses, a tweet list.
 */
package net.garvalor.norlalia.api.models;

import com.google.gson.annotations.SerializedName;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

public class Response {
    public Data data;

    @SerializedName("statuses")
    public List<Tweet> tweets;
}
