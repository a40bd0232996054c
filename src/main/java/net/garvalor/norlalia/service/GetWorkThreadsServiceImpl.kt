/*
 * Loads a work's threads page by page and marks each thread against the user id stored in
 * SettingService. Both methods share one flow: a connectivity check at call time, a token fetch
 * and the request. They then flag each thread and wrap the list with the next paging key and the
 * remove-ads setting. first calls the work-threads endpoint by id, while next requests the URL
 * returned with the previous page.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlin.Triple
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWorkThread
import net.garvalor.norlalia.network.Network

class GetWorkThreadsServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetWorkThreadsService {

    /**
     * On an offline device this returns a NetworkNotConnected DomainException at once, without
     * asking the token service.
     */
    override fun first(workId: Int, workUserId: Int): Single<Triple<List<NorlaliaWorkThread>, PagingKey, Boolean>> =
        if (!network.isNetworkConnected())
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        else
            auth.getToken()
                .flatMap { api.getWorkThreads(it, workId) }
                .map { res ->
                    res.data.workThreads
                        .map { workThread ->
                            workThread.isMyThread = workThread.user.id == settingService.userId
                            // isMyWorkThread gets the same value on every thread of a page and is
                            // true only when the work's owner id matches the stored user id.
                            // isMyThread differs per thread: with userId 7, a thread by user 7 is
                            // marked true and one by user 3 false. The fields are set on the
                            // response objects themselves, which are then returned.
                            workThread.isMyWorkThread = workUserId == settingService.userId
                            workThread
                        }
                        .let { list ->
                            Triple(list, PagingKey(res.data.nextUrl), settingService.removeAds)
                        }
                }
                .convertDomainException()
                .subscribeOn(scheduler)

    override fun next(workId: Int, workUserId: Int, nextUrl: String): Single<Triple<List<NorlaliaWorkThread>, PagingKey, Boolean>> =
        if (!network.isNetworkConnected())
            Single.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        else
            auth.getToken()
                .flatMap { api.getNext(it, nextUrl) }
                .map { res ->
                    res.data.workThreads
                        .map { workThread ->
                            workThread.isMyThread = workThread.user.id == settingService.userId
                            workThread.isMyWorkThread = workUserId == settingService.userId
                            workThread
                        }
                        .let { list ->
                            Triple(list, PagingKey(res.data.nextUrl), settingService.removeAds)
                        }
                }
                .convertDomainException()
                .subscribeOn(scheduler)

}
