/*
 * Holds the header row of the events grid, which contains the create-event button. The private
 * constructor leaves create as the only way to build one: it inflates the header layout into a new
 * binding. bind then wires the caller's callback to that button.
 */
package net.garvalor.norlalia.ui.event.belvolix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderBelvoLixHeaderBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class BelvoLixHeaderViewHolder private constructor(
    private val binding: ViewHolderBelvoLixHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): BelvoLixHeaderViewHolder {
            val binding =
                DataBindingUtil.inflate<ViewHolderBelvoLixHeaderBinding>(
                    LayoutInflater.from(parent.context), R.layout.view_holder_event_catalog_header, parent, false,
                )
            return BelvoLixHeaderViewHolder(binding)
        }
    }

    fun bind(
        onClickCreateUserEventListener: () -> Unit,
    ) {
        val createUserEventButtonTextView = binding.createUserEventButtonTextView
        // The handler is attached through setOnOneClickListener, so calling bind again replaces
        // the previous callback.
        createUserEventButtonTextView.setOnOneClickListener { onClickCreateUserEventListener() }
    }
}
