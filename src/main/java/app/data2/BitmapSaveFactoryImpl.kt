package app.data2

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.AnimationDao
import account.Clock

class BitmapSaveFactoryImpl(
        val animationDao: AnimationDao,
        val clock: Clock,
        val context: Context,
        val scheduler: Scheduler) : BitmapSaveFactory {

    /**
     * The task gets every argument unchanged. The single runs on scheduler.
     */
    override fun create(bitmap: Bitmap, colors: String, value: Int, tag: String, extraValue: Int): Single<Draw> {
        val task = AnimationCreator(colors, this, bitmap, tag, value, extraValue)
        return Single.create(task).subscribeOn(scheduler)
    }
}
