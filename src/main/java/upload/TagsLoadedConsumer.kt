package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.work.NorlaliaTagWithCount

internal class TagsLoadedConsumer(private val presenter: UploadWorkController) : Consumer<Any> {
    override fun accept(t: Any) {
        // The cast is unchecked, so elements that are not NorlaliaTagWithCount fail inside map.
        @Suppress("UNCHECKED_CAST")
        val tags = t as List<NorlaliaTagWithCount>
        presenter.editWorkInfoViewModel.selectedTags.value = tags.map { it.name }
    }
}
