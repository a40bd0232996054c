/*
 * Writes each bitmap an Rx stream delivers into the presenter's bitmap state.
 */
package app.draw

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Consumer

internal class BitmapConsumer(
  private val presenter: DrawPresenter
) : Consumer<Bitmap> {
  override fun accept(bitmap: Bitmap) {
    presenter.state.bitmapState.setValue(bitmap)
  }
}
