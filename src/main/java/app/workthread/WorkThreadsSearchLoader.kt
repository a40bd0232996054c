package app.workthread

interface WorkThreadsSearchLoader {
    /**
     * Posts text as a thread; a threadId of zero or less means no parent.
     */
    fun searchThreads(workId: Int, threadId: Int, text: String): gh.m_2<*>
}
