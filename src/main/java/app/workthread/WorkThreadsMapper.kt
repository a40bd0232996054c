/*
 * Picks the thread-list request for a work from an authorization string.
 */
package app.workthread

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class WorkThreadsMapper(
    val perPages: Int,
    val source: WorkThreadsLoaderImpl,
    val workId: Int
) : Function<String, Single<NorlaliaResponse>> {

    override fun apply(authorization: String): Single<NorlaliaResponse> {
        // A positive perPages, say 20, calls getThreadReplies with that count, while zero or a
        // negative value calls getThreads with only the work id.
        return if (perPages > 0) {
            source.api.getThreadReplies(authorization, workId, perPages)
        } else {
            source.api.getThreads(authorization, workId)
        }
    }

}
