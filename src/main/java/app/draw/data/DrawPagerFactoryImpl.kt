package app.draw.data

import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao

class DrawPagerFactoryImpl(
    val canvasDao: CanvasDao,
    val animationDao: AnimationDao,
    val scheduler: Scheduler,
) : DrawPagerFactory {
    /**
     * Subscribers receive this factory, so they use its DAOs. subscribeOn comes
     * after the when, so both branches run on scheduler.
     */
    override fun createPager(
        drawType: DrawType,
        key: PagingKey,
        serverDraw: Boolean,
    ): Single<*> =
        when (drawType) {
            DrawType.CANVAS ->
                Single.create(CanvasPageSubscriber(this, key, serverDraw))
            DrawType.ANIMATION ->
                Single.create(AnimationPageSubscriber(this, key, serverDraw))
        }.subscribeOn(scheduler)
}
