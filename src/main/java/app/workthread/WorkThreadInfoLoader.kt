package app.workthread

interface WorkThreadInfoLoader {
    /**
     * Returns ch.j_2, unlike the other loaders; the implementation reports the thread.
     */
    fun loadInfo(workId: Int, threadId: Int): ch.j_2<*>
}
