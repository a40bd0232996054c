package palette3

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Posted palettes page by page; an empty key asks for the first page.
 */
interface PagingLoader {
    fun load(pagingKey: PagingKey): Single<Pair<List<NorlaliaPalette>, PagingKey>>
}
