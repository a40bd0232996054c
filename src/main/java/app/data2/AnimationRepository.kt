package app.data2

import android.content.Context
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.service.localdata.AnimationDao

class AnimationRepository(
    val context: Context,
    val scheduler: Scheduler,
    val animationDao: AnimationDao
) : AnimationExporter {
    override fun exportGif(
        animationId: Int,
        scale: Int
    ): Single<*> {
        // GifExporter gets this repository, the animation id and the scale, and runs on scheduler.
        return Single.create(GifExporter(this, animationId, scale)).subscribeOn(scheduler)
    }
}
