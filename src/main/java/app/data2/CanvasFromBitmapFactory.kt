/*
 * Creates a canvas Draw from an imported bitmap by running a CanvasCreator inside Single.create,
 * subscribed on scheduler.
 */
package app.data2

import android.content.Context
import android.graphics.Bitmap
import app.api.ApiErrors
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.CanvasDao
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import account.Clock

class CanvasFromBitmapFactory(
        val canvasDao: CanvasDao,
        val clock: Clock,
        val context: Context,
        val scheduler: Scheduler) : BitmapImportFactory {

    /**
     * Unlike AnimationFromBitmapFactory, errors here pass through ApiErrors.toResult before the
     * single is subscribed on scheduler.
     */
    override fun create(bitmap: Bitmap?, colors: String, value: Int, tag: String, extraValue: Int): Single<Draw> {
        // Unlike AnimationCreator, this creator takes this first and receives colors after tag.
        val task = CanvasCreator(this, bitmap, tag, colors, value, extraValue)
        return ApiErrors.toResult(Single.create(task)).subscribeOn(scheduler)
    }
}
