/*
 * Unfollows a tag through the API and emits the following-tags list from the response.
 * Connectivity is checked first. Only when connected does it fetch a token, call deleteFollowTag
 * and map the result, with errors converted and work subscribed on the injected scheduler.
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
import net.garvalor.norlalia.model.api.FollowingTag
import net.garvalor.norlalia.network.Network

class DeleteFollowTagServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler,
) : DeleteFollowTagService {

    override fun execute(tagString: String): Single<List<FollowingTag>> {
        // Connectivity is checked when execute is called, not on subscription, so the returned
        // Single reflects the network state at creation; the offline error skips the token call
        // entirely.
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken().flatMap { token -> api.deleteFollowTag(token, tagString) }
            .map { it.data.followingTags }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
