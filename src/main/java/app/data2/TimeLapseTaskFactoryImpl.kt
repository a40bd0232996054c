/*
 * Builds a SingleTask for an id by running a CanvasActionHandler, given the id, the constant 1 and
 * this, through SingleCreator on scheduler. Through this, the handler can reach both DAOs, the
 * clock and the time-lapse settings.
 */
package app.data2

import app.settings.TimeLapseSettings
import completable.SingleCreator
import completable.SingleTask
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.TimeLapseV2RecordDao
import reactive.Scheduler
import account.Clock

class TimeLapseTaskFactoryImpl(
        val canvasDao: CanvasDao,
        val timeLapseRecordDao: TimeLapseV2RecordDao,
        val clock: Clock,
        val timeLapseSettings: TimeLapseSettings,
        val scheduler: Scheduler) : TimeLapseTaskFactory {

    override fun create(id: Int): SingleTask {
        val handler = CanvasActionHandler(id, 1, this)
        return SingleCreator(handler).subscribeOn(scheduler)
    }
}
