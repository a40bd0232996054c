/*
 * Request that fetches tweets with caller-supplied query parameters; each map entry is sent as a
 * query string pair.
 */
package net.garvalor.norlalia.apis.requests;

import java.util.Map;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.apis.models.Response;

public class TweetRequestGet extends BaseRequest {
    /**
     * Keys a caller can put in the query map to set the page size and the upper tweet id bound.
     */
    public static final String QUERY_COUNT = "count";
    public static final String QUERY_MAX_ID = "max_id";

    /**
     * Kept by reference, so changes made before the task runs are sent.
     */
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
