/*
 * Chooses the like call or the unlike call for one thread, given the authorization string that the
 * auth state emits.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

class FilteredWorkThreadsMapper(
    val isFilter: Boolean,
    val source: FilteredWorkThreadsLoaderImpl,
    val workId: Int,
    val threadId: Int
) : Function<String, Single<NorlaliaResponse>> {

    override fun apply(authorization: String): Single<NorlaliaResponse> {
        // When isFilter is true the mapper sends likeThread, and when it is false it sends
        // unlikeThread; both calls take the same authorization, workId and threadId.
        return if (isFilter) {
            source.api.likeThread(authorization, workId, threadId)
        } else {
            source.api.unlikeThread(authorization, workId, threadId)
        }
    }
}
