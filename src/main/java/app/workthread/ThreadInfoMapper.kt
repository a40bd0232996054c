/*
 * Maps an authorization string to the API call that reports one thread of a work; the call returns
 * a Completable with no response body.
 */
package app.workthread

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class ThreadInfoMapper(
    val source: ThreadInfoLoaderImpl,
    val workId: Int,
    val threadId: Int
) : Function<String, Completable> {

    override fun apply(authorization: String): Completable {
        return source.api.reportThread(authorization, workId, threadId)
    }
}
