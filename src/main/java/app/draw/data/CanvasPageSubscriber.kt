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
        // CanvasPageBuilder makes the page and its next key; CanvasPreparer readies each row (an
        // old pixel-data canvas becomes one layer, one with neither is deleted).
        emitter.onSuccess(CanvasPageBuilder(CanvasPreparer(factory.canvasDao)).toPage(canvases))
    }
}
