/*
 * Pages through locally stored animations in batches of 15, mapping each row to a MyDrawViewModel.
 * Each page carries the next paging key and the removeAds setting as read at emission time. A full
 * batch sets the next key to the last row's updatedAt. A shorter batch gives PagingKey.empty().
 * Work runs on the injected scheduler when subscribed, and errors go through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.GetMyDrawsResponse
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import java.util.Date

class GetMyAnimationsServiceImpl(
        private val animationDao: AnimationDao,
        private val settingService: SettingService,
        private val scheduler: Scheduler
) : GetMyDrawsService {

    override fun execute(pagingKey: PagingKey): Single<GetMyDrawsResponse> {
        return Single.create<GetMyDrawsResponse> { emitter ->
            val cells = animationDao.findAll(pagingKey.keyAsDate, 15)
            emitter.onSuccess(GetMyDrawsResponse(
                    myDrawViewModels = cells.map { MyDrawViewModel.convert(it) },
                    pagingKey = if (cells.size < 15) PagingKey.empty() else cells.lastOrNull()?.animation?.updatedAt?.let { PagingKey(it) } ?: PagingKey.empty(),
                    removeAds = settingService.removeAds
            ))
        }.convertDomainException().subscribeOn(scheduler)
    }

    override fun firstExcludeJoinedUserEvent(): Single<GetMyDrawsResponse> = nextExcludeJoinedUserEvent(PagingKey(Date()))

    override fun nextExcludeJoinedUserEvent(pagingKey: PagingKey): Single<GetMyDrawsResponse> {
        return Single.create<GetMyDrawsResponse> { emitter ->
            val fetched = animationDao.findAll(pagingKey.keyAsDate, 15)
            // Only animations with userEventId 0 are shown.
            val cells = fetched.filter { it.animation.userEventId == 0 }
            emitter.onSuccess(
                    GetMyDrawsResponse(
                            myDrawViewModels = cells.map { MyDrawViewModel.convert(it) },
                            pagingKey = if (fetched.size < 15) PagingKey.empty() else fetched.lastOrNull()?.animation?.updatedAt?.let { PagingKey(it) } ?: PagingKey.empty(),
                            removeAds = settingService.removeAds
                    )
            )
        }.convertDomainException().subscribeOn(scheduler)
    }
}
