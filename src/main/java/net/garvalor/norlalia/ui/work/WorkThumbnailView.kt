/*
 * Compound view that shows a work thumbnail through data binding and forwards taps on the image
 * and the heart icon to optional callbacks. The layout is inflated into this FrameLayout once, in
 * init. bind sets the lifecycle owner so that observable values in the view model can refresh the
 * layout.
 */
package net.garvalor.norlalia.ui.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewWorkThumbnailBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class WorkThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWorkThumbnailBinding

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_work_thumbnail, this, true)
    }

    fun bind(lifecycleOwner: LifecycleOwner, viewModel: WorkThumbnailViewModel?, itemClickListener: (() -> Unit)? = null, likeImageViewClickListener: (() -> Unit)? = null) {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
        // Image taps go through setOnOneClickListener, while heart taps use a plain listener; a
        // null callback makes the tap do nothing.
        binding.imageView.setOnOneClickListener {
            itemClickListener?.invoke()
        }
        binding.heartImageView.setOnClickListener {
            likeImageViewClickListener?.invoke()
        }
    }
}
