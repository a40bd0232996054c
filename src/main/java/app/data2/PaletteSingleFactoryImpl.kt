package app.data2

import async.LazySource
import async.SingleOnScheduler
import async.SourceAdapter
import net.garvalor.norlalia.service.localdata.PaletteDao
import reactive.Scheduler
import tasks.DeferredTask
import java.util.Objects

class PaletteSingleFactoryImpl(
        val paletteDao: PaletteDao,
        val scheduler: Scheduler) : PaletteSingleFactory {

    /**
     * Each call builds a new chain around DeferredTask(this, 5), which is subscribed on scheduler.
     */
    override fun create(): SingleOnScheduler<*> {
        val task = DeferredTask(this, 5)
        val source = LazySource<Any>(task)
        val adapter = SourceAdapter<Any>(source)
        val scheduler = this.scheduler
        // Fails at once with "scheduler is null" rather than later, when the chain is subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null")
        return SingleOnScheduler<Any>(adapter, scheduler)
    }
}
