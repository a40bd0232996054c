/*
 * Request for the tweets endpoint that sends every entry of the given map as a query parameter;
 * for example, count mapped to 20 gives /tweets?count=20.
 */
package net.garvalor.norlalia.api.requests;

import java.util.Map;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;

public class TweetRequestGet extends BaseRequest {
    /**
     * Keys that callers use in the query map.
     */
    public static final String QUERY_COUNT = "count";
    public static final String QUERY_MAX_ID = "max_id";
    private Map<String, String> mQueries;

    public TweetRequestGet(Map<String, String> queries, ApiCallbacks callbacks) {
        super(callbacks);
        mQueries = queries;
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getTweets(mQueries);
    }
}
