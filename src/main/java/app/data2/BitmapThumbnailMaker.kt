package app.data2

import android.content.Context
import android.graphics.Bitmap
import app.api.toResult
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class BitmapThumbnailMaker(val context: Context, val scheduler: Scheduler) :
    ThumbnailMaker {
    override fun create(
        bitmap: Bitmap,
        thumbnailSize: Int
    ): Single<*> {
        // PngExporter gets the bitmap, size and this maker; toResult runs before subscribeOn.
        return Single.create(PngExporter(bitmap, thumbnailSize, this)).toResult()
            .subscribeOn(scheduler)
    }
}
