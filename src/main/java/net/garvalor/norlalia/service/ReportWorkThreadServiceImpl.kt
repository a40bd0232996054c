/*
 * Reports a thread by first checking connectivity, then fetching an auth token and posting the
 * report with that token. When offline, it fails at once with a NetworkNotConnected
 * DomainException that carries a localized message. Otherwise, failures from the token or API
 * chain pass through convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network

class ReportWorkThreadServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : ReportWorkThreadService {

    /**
     * Connectivity is checked when execute is called, not at subscription, so a Completable
     * subscribed later still relies on the earlier result.
     */
    override fun execute(workId: Int, threadId: Int): Completable =
        if (!network.isNetworkConnected()) {
            val networkNotConnected = DomainException(
                DomainExceptionType.NetworkNotConnected(
                    resourceService.getString(R.string.error_network_connectivity)
                )
            )
            Completable.error(networkNotConnected)
        } else {
            auth.getToken()
                .flatMapCompletable { token ->
                    api.postReportThread(token, workId, threadId)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
}
