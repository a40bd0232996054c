/*
 * Request that fetches the palette list from the pallets endpoint via the shared client, with
 * results delivered through BaseRequest's callbacks.
 */
package net.garvalor.norlalia.api.requests;

import net.garvalor.norlalia.api.ApiCallbacks;
import net.garvalor.norlalia.api.clients.APIClient;
import net.garvalor.norlalia.api.models.Response;

public class PalletRequestGet extends BaseRequest {
    public PalletRequestGet(ApiCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getPallets();
    }
}
