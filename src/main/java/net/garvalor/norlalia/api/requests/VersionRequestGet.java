/*
 * Request that fetches the server's version record from the version endpoint and passes the parsed
 * response or error to the callbacks.
 */
package net.garvalor.norlalia.api.requests;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;

public class VersionRequestGet extends BaseRequest {
    public VersionRequestGet(ApiCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getVersion();
    }
}
