/*
 * Top-level body every service call parses into.
 */
package net.garvalor.norlalia.apis.models;

import com.google.gson.annotations.SerializedName;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

public class Response {
    public Data data;

    /**
     * Filled from the statuses key of tweet responses.
     */
    @SerializedName("statuses") public List<Tweet> tweets;
}
