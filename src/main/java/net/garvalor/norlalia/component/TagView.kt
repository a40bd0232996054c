/*
 * Shows one tag name with a remove control, inflated from a data-binding layout. bind sets the
 * text and reports the tag back when remove is tapped.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewTagBinding

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates view_tag and attaches it to this layout, so its children become this view's
     * children.
     */
    private val binding =
        DataBindingUtil.inflate<ViewTagBinding>(
            LayoutInflater.from(context),
            R.layout.view_tag,
            this,
            true
        )


    fun bind(tagName: String, removeListener: (String) -> Unit) {
        binding.tagTextView.text = tagName
        // The callback captures tagName at bind time. Calling bind again replaces both the text
        // and the listener.
        binding.removeTagImageView.setOnClickListener { removeListener(tagName) }
    }

}
