package app.workthread

interface WorkThreadsFilterLoader {

    /**
     * In the implementation, isFilter true likes the thread and false unlikes it.
     */
    fun loadFilteredThreads(workId: Int, threadId: Int, isFilter: Boolean): gh.m_2<*>

}
