/*
 * Contract for loading a work's threads as display data; the implementation calls the count
 * parameter perPages.
 */
package app.workthread

import io.reactivex.rxjava3.core.Single

interface WorkThreadsLoader {
    fun loadThreads(workId: Int, perPage: Int): Single<WorkThreadsDisplayData>
}
