/*
 * Observer callback that replaces the bound list's items with the new list, clearing first so no
 * old entries remain.
 */
package app.jalnerel

import app.databinding3.NetaItemsBinding
import neta.items.NetaItemViewModel

class UpdateEventListAction(private val binding: NetaItemsBinding) : (List<NetaItemViewModel>) -> Unit {
    override operator fun invoke(items: List<NetaItemViewModel>) {
        binding.netaItems.run {
            this.items.clear()
            this.items.addAll(items)
        }
    }
}
