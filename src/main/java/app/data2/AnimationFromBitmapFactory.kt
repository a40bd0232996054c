package app.data2

import android.graphics.Bitmap
import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.AnimationDao
import reactive.Scheduler
import single.Single
import single.SingleCreate
import account.Clock

class AnimationFromBitmapFactory(
        val animationDao: AnimationDao,
        val clock: Clock,
        val appSettings: AppSettings,
        val scheduler: Scheduler) : BitmapImportFactory {

    /**
     * The task gets every argument unchanged, and a null bitmap is passed on as is. The single
     * runs on scheduler.
     */
    override fun create(bitmap: Bitmap?, colors: String, value: Int, tag: String, extraValue: Int): Single<*> {
        val task = AnimationFromBitmapTask(colors, this, bitmap, tag, value, extraValue)
        return SingleCreate<Any>(task).subscribeOn(scheduler)
    }
}
