package app.jalnerel

import app.databinding2.NetaItemsBinding
import neta.items.NetaItemViewModel

class UpdateEventListAction(private val adapter: NetaItemsBinding) : (List<NetaItemViewModel>) -> Unit {
    override operator fun invoke(items: List<NetaItemViewModel>) {
        adapter.itemsView.run {
            // Replaces the contents in place rather than swapping the list object.
            this.items.clear()
            this.items.addAll(items)
        }
    }
}
