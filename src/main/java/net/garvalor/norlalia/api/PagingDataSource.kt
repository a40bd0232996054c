/*
 * Builds the Single that fetches the page at a given next URL, and keeps a reloadObservable for
 * fetching again from the start. When withAuthorizationHeader is true, a token from AuthManager is
 * fetched first and passed to getNext. Otherwise the token argument is null.
 */
package net.garvalor.norlalia.api

import io.reactivex.Single
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.model.api.NorlaliaResponse

class PagingDataSource(var reloadObservable: Single<NorlaliaResponse>,
                       val withAuthorizationHeader: Boolean = false) {

    fun getNextObservable(nextUrl: String): Single<NorlaliaResponse> {
        return if (withAuthorizationHeader) {
            AuthManager.firebaseTokenWithAuthorizeRequest.flatMap { firebaseToken ->
                NorlaliaApiClient.getInstance().service
                    .getNext(firebaseToken, nextUrl)
            }
        } else {
            NorlaliaApiClient.getInstance().service
                .getNext(null, nextUrl)
        }
    }
}
