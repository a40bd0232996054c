package app.jalnerel

import app.databinding3.NetaItemsBinding
import neta.items.NetaItemViewModel

class UpdateEventListAction(private val adapter: NetaItemsBinding) : (List<NetaItemViewModel>) -> Unit {
    override operator fun invoke(items: List<NetaItemViewModel>) {
        adapter.netaItems.run {
            // Replaces the contents in place rather than swapping the list object.
            this.items.clear()
            this.items.addAll(items)
        }
    }
}
