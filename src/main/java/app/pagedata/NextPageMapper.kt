package app.pagedata

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.functions.Function as e_2

class NextPageMapper(
    private val key: PagingKey,
    private val source: PagedLoaderImpl,
) : e_2<String, m_2<NorlaliaResponse>> {
    override fun apply(accessToken: String): m_2<NorlaliaResponse> {
        // With no next page, this falls back to getTimeline with 50 instead of the key's URL.
        return if (key.existsNextPage) {
            source.api.getUrl(accessToken, key.keyAsString)
        } else {
            source.api.getTimeline(accessToken, 50)
        }
    }
}
