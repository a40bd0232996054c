/*
 * Posts a drawing width and height to the server for the signed-in user. Connectivity is checked
 * when execute is called, and offline callers get an immediate NetworkNotConnected
 * DomainException. Otherwise a token from AuthService goes with both sizes to
 * NorlaliaApi.postDrawSize, and errors are converted to domain exceptions.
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

class PostDrawSizeServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : PostDrawSizeService {
    override fun execute(width: Int, height: Int): Completable {
        // The width and height are not checked here for zero or negative values. They reach the
        // API exactly as given.
        return if (!network.isNetworkConnected()) {
            Completable.error(
                DomainException(
                    type = DomainExceptionType.NetworkNotConnected(
                        message = resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        } else {
            // The request runs on the scheduler only in this branch. The offline error needs no
            // thread switch.
            auth.getToken()
                .flatMapCompletable { token -> api.postDrawSize(token, width, height) }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
