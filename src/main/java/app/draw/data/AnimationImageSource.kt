package app.draw.data

import android.content.Context
import app.api.ApiErrors
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.service.localdata.AnimationDao
import java.io.File

class AnimationImageSource(
    private val context: Context,
    private val scheduler: Scheduler,
    private val animationDao: AnimationDao
) : DrawImageSource {
    /**
     * The query and GIF export run only on subscription, on the given scheduler; anything they
     * throw arrives as onError.
     */
    override fun loadImage(drawId: Int): Single<File> {
        return ApiErrors.handle(Single.create<File> { emitter ->
            val animationAndCells = animationDao.findAnimationAndCells(drawId)
            emitter.onSuccess(AnimationGifExporter(context).export(animationAndCells))
        }).subscribeOn(scheduler)
    }
}
