/*
 * A frame layout that hosts a list of layer options. Its binding is inflated into the view itself,
 * and the constructor then gives the recycler view a linear layout manager and a spacing
 * decoration.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dpToPxInt
import app.databinding3.RecyclerBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration

class AnimationLayerOptionsView : FrameLayout {
    /**
     * Property initializers run before the constructor body, so the binding already exists there.
     */
    val binding: RecyclerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_animation_layer_options,
        this,
        true
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding.recyclerView.apply {
            // With no orientation argument, LinearLayoutManager lays items out vertically.
            layoutManager = LinearLayoutManager(binding.root.context)
            // The 5 dp value is converted to whole pixels with this view's density. No adapter is
            // set here, so the list stays empty until a caller sets one through the public
            // binding.
            addItemDecoration(SpacingItemDecoration(this@AnimationLayerOptionsView.dpToPxInt(5), 0, 0, 0, 0, 1))
        }
    }
}
