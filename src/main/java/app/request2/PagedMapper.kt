package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedMapper(val pagingKey: PagingKey, val owner: RequestPagedSource) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        // With a next page, follows keyAsString via getUrl and ignores owner.isCompleted; otherwise
        // calls getRequests with owner.isCompleted.
        return if (pagingKey.existsNextPage) owner.api.getUrl(
            t,
            pagingKey.keyAsString
        ) else owner.api.getRequests(t, owner.isCompleted)
    }
}
