/*
 * Contract for the post-thread call, where threadId is the optional parent and text is the body.
 */
package app.workthread

import io.reactivex.rxjava3.core.Single

interface WorkThreadsSearchLoader {
    fun searchThreads(workId: Int, threadId: Int, text: String): Single<*>
}
