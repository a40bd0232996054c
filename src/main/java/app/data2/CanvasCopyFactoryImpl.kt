package app.data2

import app.settings.AppSettings
import app.settings.TimeLapseSettings
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import reactive.Scheduler
import single.Single
import single.SingleCreate
import account.Clock

class CanvasCopyFactoryImpl(
        val canvasDao: CanvasDao,
        val animationDao: AnimationDao,
        val clock: Clock,
        val appSettings: AppSettings,
        val timeLapseSettings: TimeLapseSettings,
        val scheduler: Scheduler) : CanvasCopyFactory {

    /**
     * The work is wrapped in SingleCreate and subscribed on scheduler, so it runs there rather
     * than on the caller's thread.
     */
    override fun create(id: Int): Single<*> {
        val factory = com.applovin.exoplayer2.a.f0_2(this, id)
        return SingleCreate<Any>(factory).subscribeOn(scheduler)
    }
}
