/*
 * Creates an animation Draw from an imported bitmap. AnimationCreator does the work inside
 * Single.create, and the Single is subscribed on scheduler, so nothing runs until subscription.
 */
package app.data2

import android.content.Context
import android.graphics.Bitmap
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.AnimationDao
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import account.Clock

class AnimationFromBitmapFactory(
        val animationDao: AnimationDao,
        val clock: Clock,
        val context: Context,
        val scheduler: Scheduler) : BitmapImportFactory {

    override fun create(bitmap: Bitmap?, colors: String, value: Int, tag: String, extraValue: Int): Single<Draw> {
        // The creator receives this and so reaches animationDao, clock and context through it.
        // Note that colors comes first in this argument order.
        val task = AnimationCreator(colors, this, bitmap, tag, value, extraValue)
        return Single.create(task).subscribeOn(scheduler)
    }
}
