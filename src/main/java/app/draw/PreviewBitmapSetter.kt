/*
 * Stores each received value as the presenter's preview bitmap.
 */
package app.draw

import android.graphics.Bitmap

class PreviewBitmapSetter<T>(private val presenter: DrawPresenter) : yg.c_2<T> {

    override fun accept(previewBitmap: T) {
        // A non-Bitmap value throws ClassCastException here.
        presenter.state.previewBitmap.value = previewBitmap as Bitmap
    }
}
