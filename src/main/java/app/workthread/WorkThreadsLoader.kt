package app.workthread

interface WorkThreadsLoader {
    /**
     * A perPage of zero or less loads threads without parent-thread data.
     */
    fun loadThreads(workId: Int, perPage: Int): gh.m_2<*>
}
