package pagination

import net.garvalor.norlalia.common.model.application.PagingKey

class PagingKeyMapper(
    private val key: PagingKey,
    private val repo: UserSummaryRepository
) : yg.e_2<String, Any> {
    /**
     * With a next page it fetches the stored URL. Otherwise it loads followers using
     * repo.pageSize.
     */
    override fun apply(token: String): Any {
        return if (key.existsNextPage) {
            repo.dao.getUrl(token, key.keyAsString)
        } else {
            repo.dao.getFollowers(token, repo.pageSize)
        }
    }
}
