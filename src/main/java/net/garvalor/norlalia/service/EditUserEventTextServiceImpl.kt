/*
 * Sends new text for one user event to the API and emits the event returned by the server. When
 * the device is offline, a NetworkNotConnected DomainException carrying a localized message is
 * returned instead. Otherwise a token is fetched, passed with the id and text to the POST call,
 * and unwrapped from data.userEvent. Errors are passed through convertDomainException, and the
 * chain is subscribed on the injected scheduler.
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
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.network.Network

class EditUserEventTextServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : EditUserEventTextService {
  override fun execute(eventId: Int, text: String): Single<NorlaliaUserEvent> {
    // The check runs eagerly inside execute, so connectivity at call time decides which Single is
    // returned.
    return if (!network.isNetworkConnected()) {
      Single.error(
          DomainException(
              DomainExceptionType.NetworkNotConnected(
                  resourceService.getString(R.string.error_network_connectivity)
              )
          )
      )
    } else {
      // The token Single must succeed before the edit request is made; a token error ends the
      // chain without calling the API.
      auth.getToken()
          .flatMap { token -> api.postEditUserEventText(token, eventId, text) }
          .map { it.data.userEvent }
          .convertDomainException()
          .subscribeOn(scheduler)
    }
  }
}
