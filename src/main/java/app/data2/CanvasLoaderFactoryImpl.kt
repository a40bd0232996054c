/*
 * Implements CanvasLoaderFactory by reading the canvas through canvasDao inside a callable, so the
 * lookup and image build run only when the Single is subscribed, on scheduler.
 */
package app.data2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.service.localdata.CanvasDao

class CanvasLoaderFactoryImpl(val canvasDao: CanvasDao, val scheduler: Scheduler) : CanvasLoaderFactory {
    /**
     * Fails with NullPointerException when no canvas has this id.
     */
    override fun loadBitmap(id: Int): Single<Bitmap> =
        Single.fromCallable { canvasDao.findById(id)!!.createActiveFrameImage() }.subscribeOn(scheduler)
}
