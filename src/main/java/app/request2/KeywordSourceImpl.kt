/*
 * Saves the request box text and returns the settings. The auth string goes through KeywordMapper
 * to editRequestBoxText, and KeywordResponseMapper extracts data.requestBoxSettings.
 * ApiErrors.toResult wraps the chain, which is subscribed on the scheduler.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class KeywordSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) : KeywordSource {
    override fun fetchByKeyword(keyword: String): io.reactivex.rxjava3.core.Single<NorlaliaRequestBoxSettings> {
        val authState = service.observeAuthState()
        val mapper = KeywordMapper(this, keyword)
        val flatMapped = authState.flatMap(mapper)
        return ApiErrors.toResult(flatMapped.map(KeywordResponseMapper)).subscribeOn(scheduler)
    }

}
