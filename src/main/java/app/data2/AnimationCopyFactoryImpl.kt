package app.data2

import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.AnimationDao
import reactive.Scheduler
import single.Single
import single.SingleCreate
import account.Clock

class AnimationCopyFactoryImpl(
        val animationDao: AnimationDao,
        val clock: Clock,
        val appSettings: AppSettings,
        val scheduler: Scheduler) : AnimationCopyFactory {

    /**
     * The task takes id, 2 and this factory; the single is subscribed on this.scheduler.
     */
    override fun create(id: Int): Single<*> {
        val factory = SingleCreate<Any>(com.applovin.exoplayer2.a.k0_2(id, 2, this))
        return factory.subscribeOn(this.scheduler)
    }
}
