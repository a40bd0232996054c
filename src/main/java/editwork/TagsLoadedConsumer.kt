/*
 * Replaces the form's selected tags with the names from a loaded tag list, dropping the counts.
 */
package editwork

import net.garvalor.norlalia.common.model.api.work.NorlaliaTagWithCount
import io.reactivex.rxjava3.functions.Consumer

class TagsLoadedConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        // The cast is unchecked, so a wrong element type only fails when map reads it.name. An
        // empty list sets the selection to an empty list.
        @Suppress("UNCHECKED_CAST")
        val tagNames = (value as List<NorlaliaTagWithCount>).map { it.name }
        presenter.infoViewModel.selectedTags.value = tagNames
    }
}
