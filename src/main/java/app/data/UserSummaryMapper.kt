/*
 * Turns a response into a triple of user summaries, the next PagingKey and the ad-free flag from
 * the owner's session.
 */
package app.data

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class UserSummaryMapper(
    val owner: UserPagedSource
) : io.reactivex.rxjava3.functions.Function<NorlaliaResponse, Any> {
    override fun apply(t: NorlaliaResponse): Any = t.run {
        // isAdFree is read when each page is mapped, not when the source is built.
        Triple(data.userSummaries, data.nextUrl.let { PagingKey(it) }, owner.session.isAdFree)
    }
}
