package app.data2

import android.graphics.Bitmap
import app.api.ApiErrors
import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.CanvasDao
import reactive.Scheduler
import single.Single
import single.SingleCreate
import account.Clock

class CanvasFromBitmapFactory(
        val canvasDao: CanvasDao,
        val clock: Clock,
        val appSettings: AppSettings,
        val scheduler: Scheduler) : BitmapImportFactory {

    /**
     * Unlike AnimationFromBitmapFactory, errors here pass through ApiErrors.wrap before the single
     * is subscribed on scheduler.
     */
    override fun create(bitmap: Bitmap?, colors: String, value: Int, tag: String, extraValue: Int): Single<*> {
        val task = CanvasFromBitmapTask(this, bitmap, tag, colors, value, extraValue)
        return ApiErrors.wrap(SingleCreate<Any>(task)).subscribeOn(scheduler)
    }
}
