package pagination

import io.reactivex.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.application.UserSummary

class UserSummaryMapper(
    private val repository: UserSummaryRepository,
) : Function<NorlaliaResponse, Triple<List<UserSummary>, PagingKey, Boolean>> {
    override fun apply(response: NorlaliaResponse):
            Triple<List<UserSummary>, PagingKey, Boolean> {
        return Triple(
            response.data.userSummaries,
            PagingKey(response.data.nextUrl),
            repository.prefs.isAdFree()
        )
    }
}
