/*
 * Receives a request's outcome: a parsed response on success, else an error message.
 */
package net.garvalor.norlalia.api;

import net.garvalor.norlalia.api.models.Response;

public interface ApiCallbacks {
    void onSuccess(Response response);

    void onFailure(String message);
}
