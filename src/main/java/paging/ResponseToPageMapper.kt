package paging

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import io.reactivex.rxjava3.functions.Function

class ResponseToPageMapper<T : Any, R : Any>(
    private val owner: PagedLoader,
) : Function<T, R> {
    /**
     * Throws ClassCastException unless given a NorlaliaResponse; the result is a Triple of users,
     * next key and ad-free flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        val response = t as NorlaliaResponse
        return Triple<List<*>, PagingKey, Boolean>(response.data.userSummaries,
            PagingKey(response.data.nextUrl),
            owner.settings.isAdFree) as R
    }
}
