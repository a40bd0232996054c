/*
 * Builds the post-thread request from an authorization string, the work id, the body text and an
 * optional parent thread.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

class ThreadSearchMapper(
    val source: ThreadSearchLoaderImpl,
    val workId: Int,
    val body: String,
    val threadId: Int
) : Function<String, Single<NorlaliaResponse>> {

    override fun apply(authorization: String): Single<NorlaliaResponse> {
        // A non-positive thread id is sent as no parent thread.
        val parentThreadId = if (threadId > 0) threadId else null

        // For example, a threadId of 0 or -1 posts a top-level thread, while a threadId of 5 posts
        // a reply under thread 5.
        return source.api.postThread(authorization, workId, body, parentThreadId)
    }
}
