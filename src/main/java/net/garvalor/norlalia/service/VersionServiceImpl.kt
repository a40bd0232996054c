/*
 * Asks the server whether this app version needs an update and emits the needsUpdate flag from the
 * response. Connectivity is checked when execute is called, not when the Single is subscribed.
 * When offline it fails at once with a NetworkNotConnected DomainException carrying a localized
 * message, and no token is requested.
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

class VersionServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val ioScheduler: Scheduler
) : VersionService {
    override fun execute(): Single<Boolean> {
        return when (network.isNetworkConnected()) {
            true -> {
                // The version sent for the check is the app's version, the same string that the
                // User-Agent header and the main update check send.
                auth.getToken()
                    .flatMap { api.getCheckAndroidUpdate(it, "18.14.4") }
                    .map { it.data.needsUpdate }
                    .convertDomainException()
                    .subscribeOn(ioScheduler)
            }
            // This error Single is not moved to ioScheduler and skips convertDomainException, as
            // it already holds a DomainException.
            false -> {
                Single.error(
                    DomainException(
                        DomainExceptionType.NetworkNotConnected(
                            resourceService.getString(R.string.error_network_connectivity)
                        )
                    )
                )
            }
        }
    }
}
