/*
 * Turns an authorization string into the delete request for one thread.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

class ThreadRepliesMapper(
    val source: ThreadRepliesLoaderImpl,
    val detail: NorlaliaWorkThread
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(authorization: String): Single<NorlaliaResponse> {
        // Both ids come from the thread object: detail.workId selects the work and detail.id
        // selects the thread.
        return source.api.deleteThread(authorization, detail.workId, detail.id)
    }

}
