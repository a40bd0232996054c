/*
 * Inflates the template canvas event row through data binding and binds a
 * TemplateCanvasEventViewModel to it. Taps on the start button are passed on as that event's id.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderTemplateCanvasEventBinding

class TemplateCanvasEventViewHolder(
    private val binding: ViewHolderTemplateCanvasEventBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listener is optional; when it is null the button still gets a click handler, but taps do
     * nothing.
     */
    fun bind(viewModel: TemplateCanvasEventViewModel, startDrawButtonClickListener: ((Int) -> Unit)? = null) {
        binding.viewModel = viewModel
        // A rebind replaces this handler, so a recycled row reports the id of the item bound to it
        // most recently.
        binding.startDrawButton.setOnClickListener { startDrawButtonClickListener?.invoke(viewModel.templateCanvasEventId) }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): TemplateCanvasEventViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because RecyclerView attaches the row itself.
            return TemplateCanvasEventViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.view_holder_template_canvas_event,
                    parent,
                    false
                )
            )
        }
    }
}
