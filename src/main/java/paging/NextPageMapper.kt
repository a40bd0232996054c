package paging

import net.garvalor.norlalia.common.model.application.PagingKey
import io.reactivex.rxjava3.functions.Function

class NextPageMapper<T : Any, R : Any>(
    private val pagingKey: PagingKey,
    private val owner: PagedLoader,
) : Function<T, R> {
    /**
     * Input must be a String; with a next page, the stored key is requested, otherwise the repict users
     * of the work workId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
        if (pagingKey.existsNextPage) {
            owner.api.getUrl(t as String, pagingKey.keyAsString)
        } else {
            owner.api.getRepictUsers(t as String, owner.workId)
        } as R
}
