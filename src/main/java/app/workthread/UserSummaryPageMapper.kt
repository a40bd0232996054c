/*
 * Converts a user-list response into the page Triple that PagedUserSummarySource returns.
 */
package app.workthread

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary

class UserSummaryPageMapper(
    val source: PagedUserSummarySource
) : Function<NorlaliaResponse, Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {

    /**
     * The Triple holds the response's user summaries, a PagingKey built from its nextUrl for the
     * next page request, and the current isAdFree setting.
     */
    override fun apply(response: NorlaliaResponse): Triple<List<NorlaliaUserSummary>, PagingKey, Boolean> {
        return Triple(
            response.data.userSummaries,
            PagingKey(response.data.nextUrl),
            source.cache.isAdFree
        )
    }
}
