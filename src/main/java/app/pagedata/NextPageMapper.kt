package app.pagedata

import net.garvalor.norlalia.common.model.application.PagingKey
import yg.e_2

class NextPageMapper(
    private val key: PagingKey,
    private val source: PagedLoaderImpl,
) : e_2<String, Any> {
    override fun apply(accessToken: String): Any {
        // With no next page, this falls back to getTimeline with 50 instead of the key's URL.
        return if (key.existsNextPage) {
            source.api.getUrl(accessToken, key.keyAsString)
        } else {
            source.api.getTimeline(accessToken, 50)
        }
    }
}
