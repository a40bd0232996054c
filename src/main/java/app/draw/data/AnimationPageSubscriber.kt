package app.draw.data

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * One page (15 rows) of my animations, newest first, updated before key. Without serverDraw the
 * animations joined to a user event are left out.
 */
class AnimationPageSubscriber(
    private val factory: DrawPagerFactoryImpl,
    private val key: PagingKey,
    private val serverDraw: Boolean,
) : SingleOnSubscribe<GetMyDrawsResponse> {
    override fun subscribe(emitter: SingleEmitter<GetMyDrawsResponse>) {
        val page = factory.animationDao.findAll(key.keyAsDate, 15)
        val animations = if (serverDraw) page else page.filter { it.animation.userEventId == 0 }
        // The next key comes from the unfiltered page, so filtered rows don't end paging early.
        val nextKey = if (page.size < 15) PagingKey.empty() else PagingKey(page.last().animation.updatedAt)
        emitter.onSuccess(GetMyDrawsResponse(animations, nextKey))
    }
}
