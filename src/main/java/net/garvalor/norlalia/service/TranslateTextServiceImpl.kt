/*
 * Translates text through the API on the given scheduler. With no connection it returns an
 * immediate localized error. Otherwise it fetches an auth token, sends the text with it and emits
 * only the translatedText field of the response. Failures are passed through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network

class TranslateTextServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : TranslateTextService {

    override fun execute(text: String): Single<String> {
        return if (!network.isNetworkConnected()) {
            Single.error(
                DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity)))
            )
        } else {
            auth.getToken()
                .flatMap {
                    // The token emitted by getToken is sent as idToken, so the request is made
                    // only after the token Single succeeds.
                    api.getTranslateText(idToken = it, text = text)
                }
                .map { it.data.translatedText }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
