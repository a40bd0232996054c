package app.draw.data

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * One page (15 rows) of my canvases, newest first, updated before key. Without serverDraw the
 * canvases joined to a user event are left out.
 */
class CanvasPageSubscriber(
    private val factory: DrawPagerFactoryImpl,
    private val key: PagingKey,
    private val serverDraw: Boolean,
) : SingleOnSubscribe<GetMyDrawsResponse> {
    override fun subscribe(emitter: SingleEmitter<GetMyDrawsResponse>) {
        val canvases = if (serverDraw) {
            factory.canvasDao.findAll(key.keyAsDate, 15)
        } else {
            factory.canvasDao.findAllExcludeJoinedUserEvent(key.keyAsDate, 15)
        }.orEmpty()
        // A full page means there may be more: the next page starts before the last row.
        val nextKey = if (canvases.size < 15) PagingKey.empty() else canvases.last().canvas.updatedAt?.let { PagingKey(it) } ?: PagingKey.empty()
        emitter.onSuccess(GetMyDrawsResponse(canvases, nextKey))
    }
}
