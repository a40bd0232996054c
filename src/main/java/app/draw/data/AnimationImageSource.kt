/*
 * Looks up an animation by id, passes it to AnimationGifExporter and emits the returned file, all
 * on the given scheduler.
 */
package app.draw.data

import android.content.Context
import app.api.toDomainException
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.service.localdata.AnimationDao
import java.io.File

class AnimationImageSource(
    private val context: Context,
    private val scheduler: Scheduler,
    private val animationDao: AnimationDao
) : DrawImageSource {
    override fun loadImage(drawId: Int): Single<File> {
        return Single.create<File> { emitter ->
            val animationAndCells = animationDao.findById(drawId)!!
            emitter.onSuccess(AnimationGifExporter(context).export(animationAndCells))
        }.onErrorResumeNext { e: Throwable -> Single.error(e.toDomainException()) }.subscribeOn(scheduler)
    }
}
