package app.workthread

import net.garvalor.norlalia.common.model.application.PagingKey

class PagingKeyMapper(val pagingKey: PagingKey, val source: PagedUserSummarySource) :
    yg.e_2<String, gh.m_2<*>> {
    override fun apply(authorization: String): gh.m_2<*> {
        // With a next page, the stored key URL is fetched as is; otherwise getThreadLikeUsers uses
        // this source's sort settings.
        return if (pagingKey.existsNextPage) {
            source.repository.getUrl(authorization, pagingKey.keyAsString)
        } else {
            source.repository.getThreadLikeUsers(authorization, source.sortType, source.sortOrder)
        }
    }
}
