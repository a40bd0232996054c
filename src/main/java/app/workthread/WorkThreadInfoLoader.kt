package app.workthread

import io.reactivex.rxjava3.core.Completable

interface WorkThreadInfoLoader {
    /**
     * Returns Completable, unlike the other loaders; the implementation reports the thread.
     */
    fun loadInfo(workId: Int, threadId: Int): Completable
}
