/*
 * Request that fetches one picture record, inserting the stored hash into the path of the pictures
 * endpoint, and reports it through BaseRequest's callbacks.
 */
package net.garvalor.norlalia.api.requests;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;

public class PictureRequestGet extends BaseRequest {
    private String mHash;

    public PictureRequestGet(String hash, ApiCallbacks callbacks) {
        super(callbacks);
        mHash = hash;
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getPicture(mHash);
    }
}
