/*
 * Builds a Single for a canvas id. A task made from this and the id runs in SingleCreate, is
 * wrapped by ApiErrors.wrap, and is subscribed on scheduler.
 */
package app.data2

import app.api.ApiErrors
import net.garvalor.norlalia.service.localdata.CanvasDao
import reactive.Scheduler
import io.reactivex.rxjava3.core.Single
import single.SingleCreate

class CanvasSingleFactoryImpl(
        val canvasDao: CanvasDao,
        val scheduler: Scheduler) : CanvasSingleFactory {

    override fun create(id: Int): Single<*> {
        val task = com.applovin.exoplayer2.a.z_2(this, id)
        return ApiErrors.wrap(SingleCreate<Any>(task)).subscribeOn(scheduler)
    }
}
