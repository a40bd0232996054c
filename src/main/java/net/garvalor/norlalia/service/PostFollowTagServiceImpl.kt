/*
 * Follows a tag. When offline it fails at once; otherwise it fetches the auth token, posts the tag
 * with it and emits the followed-tag list from the response. The token fetch and the request are
 * subscribed on the injected scheduler.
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

class PostFollowTagServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler,
) : PostFollowTagService {

    override fun execute(tagString: String): Single<List<FollowingTag>> {
        // This check runs when execute is called, not on subscribe, so a Single kept and
        // subscribed later is not re-checked.
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMap { api.postFollowTag(it, tagString) }
            .map { it.data.followingTags }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
