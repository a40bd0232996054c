package app.mirevia

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function

class BitmapSaveFunction(
    private val presenter: MireViaPresenter,
    private val saveScale: Int
) : Function<Bitmap, Any> {
    override fun apply(bitmap: Bitmap): Any {
        // The PNG is written on the thread that loaded the bitmap, and its Uri is passed on.
        return presenter.thumbnailMaker.create(bitmap, saveScale).blockingGet()!!
    }
}
