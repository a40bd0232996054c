package app.mirevia

import android.graphics.Bitmap
import io.reactivex.functions.Function

class BitmapSaveFunction(
    private val presenter: MireViaPresenter,
    private val saveScale: Int
) : Function<Bitmap, Any> {
    override fun apply(bitmap: Bitmap): Any {
        return presenter.ownerRepository.saveBitmap(bitmap, saveScale)
    }
}
