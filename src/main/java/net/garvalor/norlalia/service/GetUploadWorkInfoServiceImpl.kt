/*
 * Builds upload details for a drawing by first combining its cached data into a file, then reading
 * the thumbnail, title, tags, event links and colors from a compatible view of the same Draw. The
 * compatible view is obtained inside map, so it runs only after the file succeeds, on the thread
 * that emitted it. There is no connectivity check, because no network call is made here.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class GetUploadWorkInfoServiceImpl(
    private val getDrawCompatibleService: GetDrawCompatibleService,
    private val combineCacheDrawService: CombineCacheDrawService,
    private val scheduler: Scheduler
) : GetUploadWorkInfoService {
    override fun execute(
        draw: Draw
    ): Single<UploadWorkInfo> {
        return combineCacheDrawService.execute(draw)
            .map { file ->
                getDrawCompatibleService.execute(draw).let {
                    // isVisibleEvent is true when the drawing has joined any one of the three
                    // event kinds. For example, joining only an odai gives true, and joining none
                    // gives false. All three ids are copied either way.
                    UploadWorkInfo(
                        file = file,
                        bitmap = it.createThumbnailImage(),
                        title = it.retrieveTitle(),
                        tags = it.getTags(),
                        isVisibleEvent = it.isJoinedTortaNor()
                            || it.isJoinedUserEvent()
                            || it.isJoinedOdai(),
                        tortaNorId = it.retrieveTortaNorId(),
                        userEventId = it.retrieveUserEventId(),
                        odaiId = it.retrieveOdaiId(),
                        hexColors = it.getHexColors()
                    )
                }
            }.convertDomainException().subscribeOn(scheduler)
    }
}
