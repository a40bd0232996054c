/*
 * Background request that calls the popular-tweets endpoint through the shared client; BaseRequest
 * runs it off the main thread and hands the result to the callbacks.
 */
package net.garvalor.norlalia.api;

import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;
import net.garvalor.norlalia.api.requests.BaseRequest;

public class PopularTweetRequestGet extends BaseRequest {
    public PopularTweetRequestGet(ApiCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getPopularTweets();
    }
}
