/*
 * Passes a tapped item's view model to the tag-click handler the view currently holds, if it holds
 * one.
 */
package net.garvalor.norlalia.sns.neta

import neta.items.NetaItemViewModel

class TagItemClickListener(private val view: NetaItemsView) : (NetaItemViewModel) -> Unit {

    override fun invoke(viewModel: NetaItemViewModel) {
        view.onClickTag.value?.invoke(viewModel)
    }
}
