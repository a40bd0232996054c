/*
 * Background request for the popular tweets endpoint; BaseRequest runs request() off the main
 * thread and hands the resulting Response or error to the callbacks.
 */
package net.garvalor.norlalia.apis;

import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.apis.models.Response;
import net.garvalor.norlalia.apis.requests.BaseRequest;

public class PopularTweetRequestGet extends BaseRequest {
    public PopularTweetRequestGet(ApiCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        // Uses whatever service the shared client holds at call time, so a prior setupClient call
        // decides the host.
        return client.service.getPopularTweets();
    }
}
