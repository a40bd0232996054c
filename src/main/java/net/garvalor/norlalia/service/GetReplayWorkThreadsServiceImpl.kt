/*
 * Loads a work's parent thread and its child threads, marks each one with ownership flags, and
 * packs them into ReplyWorkThreadsDisplayData. When there is no connection, it fails fast with the
 * localized connectivity error. Otherwise it obtains a token and passes it, with the work id and
 * parent thread id, to getChildTrends. The request, the mapping and convertDomainException all run
 * on the injected scheduler.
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
import net.garvalor.norlalia.model.ReplyWorkThreadsDisplayData
import net.garvalor.norlalia.network.Network

class GetReplayWorkThreadsServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetReplayWorkThreadsService {
    override fun execute(workId: Int, parentThreadId: Int): Single<ReplyWorkThreadsDisplayData> {
        // This is checked when execute() is called, so no token or API request is made while
        // offline.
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
            .flatMap {
                api.getChildTrends(it, workId, parentThreadId)
            }
            .map {
                // apply sets the flags on the response's own parent-thread object. Inside it, user
                // is that thread's user, while it still names the whole response. isMyWorkThread
                // compares the work's author, so every thread on the signed-in user's own work
                // gets true.
                val workThread = it.data.workThread.apply {
                    isMyThread = user.id == settingService.userId
                    isMyWorkThread = it.data.work.user.id == settingService.userId
                }
                // The lambda returns each thread after setting its flags, so the new list holds
                // the response's thread objects, changed in place.
                val workThreads = it.data.workThreads.map { thread ->
                    thread.isMyThread = thread.user.id == settingService.userId
                    thread.isMyWorkThread = it.data.work.user.id == settingService.userId
                    thread
                }
                val workUserProfileImageUrl = it.data.work.user.profileImageUrl
                val isReachedMaxThreadCount = it.data.isReachedMaxThreadCount

                // removeAds is read from removeAds at mapping time.
                ReplyWorkThreadsDisplayData(
                    parentThread = workThread,
                    childThreads = workThreads,
                    authorProfileImageUrl = workUserProfileImageUrl,
                    isReachedMaxThreadCount = isReachedMaxThreadCount,
                    removeAds = settingService.removeAds
                )
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
