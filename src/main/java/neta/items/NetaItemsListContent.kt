package neta.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.sns.neta.MainItemClickListener
import net.garvalor.norlalia.sns.neta.NetaItemsView
import net.garvalor.norlalia.sns.neta.TagItemClickListener

class NetaItemsListContent constructor(private val items: List<NetaItemViewModel>, private val view: NetaItemsView) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items.
        val item = items[index]
        Column {
            NetaItemScreen(item, MainItemClickListener(view), TagItemClickListener(view))
            // last() throws on an empty list. Only an item whose id differs from the last item's
            // gets the 12dp gap below it, so rows are kept apart and the bottom row has no gap.
            if (view.items.last().id != item.id) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
