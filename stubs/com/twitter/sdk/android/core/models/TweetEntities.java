// Stand-in for com.twitter.sdk.android.core.models.TweetEntities (the Twitter Kit SDK is not
// served): a tweet's attached media.
package com.twitter.sdk.android.core.models;

import java.util.List;

public class TweetEntities {
    public List<MediaEntity> media;
}
