/*
 * Request that fetches the version payload through the shared client in the background.
 */
package net.garvalor.norlalia.apis.requests;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.apis.models.Response;

public class VersionRequestGet extends BaseRequest {
    public VersionRequestGet(ApiCallbacks callBacks) {
        super(callBacks);
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getVersion();
    }
}
