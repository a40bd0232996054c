/*
 * Serves pages of locally stored canvases, 15 rows per DAO query, in the shared GetMyDrawsService
 * shape. Each method wraps the query and conversion in Single.create, so nothing runs until
 * subscription, and then it runs on the injected scheduler. Errors go through
 * convertDomainException. The exclude variants keep only canvases whose userEventId is 0.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.GetMyDrawsResponse
import net.garvalor.norlalia.model.PagingKey
import java.util.Date

/**
 * Reads only the local canvasDao. The next paging key comes from
 * convertGetMireViaResponseService.
 */
class GetMireViaServiceImpl(private val canvasDao: CanvasDao,
                                          private val convertGetMireViaResponseService: ConvertGetMireViaResponseService,
                                          private val scheduler: Scheduler
) : GetMyDrawsService {
    override fun execute(pagingKey: PagingKey): Single<GetMyDrawsResponse> {
        return Single.create<GetMyDrawsResponse> { emitter ->
            emitter.onSuccess(convertGetMireViaResponseService.execute(canvasDao.findAll(pagingKey.keyAsDate, 15)))
        }.convertDomainException().subscribeOn(scheduler)
    }

    /**
     * The current time is the first key, so the query starts from now.
     */
    override fun firstExcludeJoinedUserEvent(): Single<GetMyDrawsResponse> = nextExcludeJoinedUserEvent(PagingKey(Date()))

    override fun nextExcludeJoinedUserEvent(pagingKey: PagingKey): Single<GetMyDrawsResponse> {
        // The filter runs after the 15-row query, so a page can hold fewer than 15 items, or none,
        // while more rows remain. The converter sees only the filtered list.
        return Single.create<GetMyDrawsResponse> { emitter ->
            emitter.onSuccess(convertGetMireViaResponseService.execute(canvasDao.findAll(pagingKey.keyAsDate, 15).filter { it.canvas.userEventId == 0 }))
        }.convertDomainException().subscribeOn(scheduler)
    }
}
