/*
 * Pair of callbacks through which a request reports either a parsed response or a failure message
 * string.
 */
package net.garvalor.norlalia.apis;

import net.garvalor.norlalia.apis.models.Response;

public interface ApiCallbacks {
    void onSuccess(Response response);
    void onFailure(String code);
}
