package app.data2

import android.content.Context
import android.graphics.Bitmap
import app.api.toErrors

class BitmapThumbnailMaker(val context: Context, val scheduler: vg.n_2) :
    ThumbnailMaker {
    override fun create(
        bitmap: Bitmap,
        thumbnailSize: Int
    ): gh.m_2<*> {
        // PngExporter gets the bitmap, size and this maker; toErrors runs before d.
        return gh.a_2(PngExporter(bitmap, thumbnailSize, this)).toErrors()
            .d(scheduler)
    }
}
