/*
 * Contract for the like or unlike call, where isFilter picks which one and the result is a
 * Single<*>.
 */
package app.workthread

import io.reactivex.rxjava3.core.Single

interface WorkThreadsFilterLoader {

    fun loadFilteredThreads(workId: Int, threadId: Int, isFilter: Boolean): Single<*>

}
