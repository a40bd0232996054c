/*
 * Request that fetches one picture by hash through the shared client in the background.
 */
package net.garvalor.norlalia.apis.requests;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.apis.models.Response;

public class PictureRequestGet extends BaseRequest {
    /**
     * Fixed at construction and placed into the URL path segment.
     */
    private String mHash;

    public PictureRequestGet(String hash, ApiCallbacks apiCallbacks) {
        super(apiCallbacks);
        mHash = hash;
    }

    @Override
    protected Response request() {
        APIClient client = APIClient.getInstance();
        return client.service.getPicture(mHash);
    }
}
