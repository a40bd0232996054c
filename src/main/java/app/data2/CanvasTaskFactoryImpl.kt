/*
 * Builds a SingleTask for an id. A task made from the id, the constant 1 and this runs through
 * SingleCreator, subscribed on scheduler.
 */
package app.data2

import completable.SingleCreator
import completable.SingleTask
import net.garvalor.norlalia.service.localdata.CanvasDao
import reactive.Scheduler

class CanvasTaskFactoryImpl(
        val canvasDao: CanvasDao,
        val scheduler: Scheduler) : CanvasTaskFactory {

    override fun create(id: Int): SingleTask {
        val task = com.applovin.exoplayer2.a.j0_2(id, 1, this)
        return SingleCreator(task).subscribeOn(scheduler)
    }
}
