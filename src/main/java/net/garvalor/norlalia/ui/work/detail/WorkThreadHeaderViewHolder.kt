/*
 * Builds and binds the thread header row. createViewHolder inflates the data-bound layout without
 * attaching it to the parent. The constructor sets the view's context as lifecycle owner. bind
 * sets the view model and routes taps on the container to the optional listener.
 */
package net.garvalor.norlalia.ui.work.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderWorkThreadHeaderBinding

class WorkThreadHeaderViewHolder(
    private val binding: ViewHolderWorkThreadHeaderBinding,
    private val listener: WorkThreadHeaderViewListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // If the context is not a LifecycleOwner this is null, and the binding then does not
        // follow LiveData updates from the view model.
        binding.lifecycleOwner = binding.root.context as? LifecycleOwner
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?, listener: WorkThreadHeaderViewListener?): WorkThreadHeaderViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val binding = DataBindingUtil.inflate<ViewHolderWorkThreadHeaderBinding>(inflater, R.layout.view_holder_work_thread_header, parent, false)
            return WorkThreadHeaderViewHolder(binding, listener)
        }
    }

    fun bind(viewModel: WorkThreadHeaderViewModel) {
        binding.viewModel = viewModel
        // Each bind replaces the previous click listener. With a null listener, taps do nothing.
        binding.container.setOnClickListener {
            listener?.onClickPostButton()
        }
    }
}
