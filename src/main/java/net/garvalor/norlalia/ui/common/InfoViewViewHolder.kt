package net.garvalor.norlalia.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.R
import app.databinding4.InfoBinding
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

class InfoViewViewHolder(private val binding: InfoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup?): InfoViewViewHolder {
            return InfoViewViewHolder(
                    DataBindingUtil.inflate<InfoBinding>(
                            LayoutInflater.from(parent?.context),
                            R.layout.view_holder_info_view,
                            parent,
                            false
                    )
            )
        }
    }

    init {
        // Default owner is the hosting context when it is a LifecycleOwner; bind replaces it
        // when given an owner.
        binding.lifecycleOwner = binding.root.context as? LifecycleOwner
    }

    /**
     * The height is set on every bind so a recycled holder drops the previous row's size.
     */
    fun bind(viewModel: InfoViewModel, lifecycleOwner: LifecycleOwner? = null) {
        binding.lifecycleOwner = lifecycleOwner ?: binding.root.context as? LifecycleOwner
        // The layout holds the newer InfoView, so the row's state is handed on in that view's kind.
        binding.setInfoViewModel(InfoViewItem(MediatorLiveData<InfoState>().apply {
            value = viewModel.infoViewType.value?.toInfoState()
            addSource(viewModel.infoViewType) { value = it.toInfoState() }
        }))
        binding.infoView.layoutParams.height = binding.root.context.dp(viewModel.size.value)
    }
}

/** The newer InfoView's state for each state of this generation's InfoView. */
fun InfoView.Type.toInfoState(): InfoState = when (this) {
    is InfoView.Type.None -> InfoState.HiddenState
    is InfoView.Type.NotFound -> InfoState.NotFound()
    is InfoView.Type.NotFoundSimple -> InfoState.NotFoundNoImageState
    is InfoView.Type.End -> InfoState.EndState
    is InfoView.Type.Loading -> InfoState.LoadingState
    is InfoView.Type.LoadingCenter -> InfoState.LoadingCenterState
    is InfoView.Type.Message -> InfoState.Message(message)
    is InfoView.Type.Error -> InfoState.Error(message, onClickListener)
}
