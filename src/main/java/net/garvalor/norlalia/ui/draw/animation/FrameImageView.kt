/*
 * Custom view that inflates a layout with three image views and offers the setFrameImages binding
 * attribute to fill them from a list of bitmaps. The binding is created and attached in the
 * initializer, so it exists before any adapter call.
 */
package net.garvalor.norlalia.ui.draw.animation

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewFrameImageBinding

class FrameImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: ViewFrameImageBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.view_frame_image,
    this,
    true
  )

  companion object {
    @JvmStatic
    @BindingAdapter("setFrameImages")
    fun FrameImageView.setFrameImages(images: List<Bitmap?>?) {
      // A null list leaves the current images. A short list clears the unused slots because
      // getOrNull yields null: two bitmaps leave imageView3 empty. Bitmaps past the third are
      // ignored.
      images ?: return
      binding.imageView1.setImageBitmap(images.getOrNull(0))
      binding.imageView2.setImageBitmap(images.getOrNull(1))
      binding.imageView3.setImageBitmap(images.getOrNull(2))
    }
  }
}
