/*
 * Request that fetches the pallet list through the shared client in the background and reports it
 * to the callbacks.
 */
package net.garvalor.norlalia.apis.requests;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.apis.models.Response;

public class PalletRequestGet extends BaseRequest {
    public PalletRequestGet(ApiCallbacks callBacks) {
        super(callBacks);
    }

    @Override
    protected Response request() {
        final APIClient client = APIClient.getInstance();
        return client.service.getPallets();
    }
}
