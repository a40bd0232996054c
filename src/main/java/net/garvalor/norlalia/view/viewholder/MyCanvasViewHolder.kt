/*
 * Holds the data binding for one my-canvas row, so adapters reach its views through binding.
 */
package net.garvalor.norlalia.view.viewholder

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderMyCanvasBinding

class MyCanvasViewHolder(val binding: ViewHolderMyCanvasBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passes parent for layout params but sets attachToRoot to false, since RecyclerView
         * attaches item views itself.
         */
        fun createViewHolder(parent: ViewGroup?): MyCanvasViewHolder =
                MyCanvasViewHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent?.context),
                                R.layout.view_holder_my_canvas,
                                parent,
                                false)
                )
    }

}
