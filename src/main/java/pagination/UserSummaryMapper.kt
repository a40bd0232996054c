/*
 * Turns an API response into the triple that a page load yields. It holds the user summaries, a
 * PagingKey built from the response's nextUrl for the following request, and the ad-free setting
 * read from the repository's prefs when mapping runs.
 */
package pagination

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary

class UserSummaryMapper(
    private val repository: UserSummaryRepository,
) : Function<NorlaliaResponse, Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {
    override fun apply(response: NorlaliaResponse):
            Triple<List<NorlaliaUserSummary>, PagingKey, Boolean> {
        return Triple(
            response.data.userSummaries,
            PagingKey(response.data.nextUrl),
            repository.prefs.isAdFree
        )
    }
}
