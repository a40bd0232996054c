package app.workthread

class FilteredWorkThreadsMapper(
    val isFilter: Boolean,
    val source: FilteredWorkThreadsLoaderImpl,
    val workId: Int,
    val threadId: Int
) : yg.e_2<String, gh.m_2<*>> {

    override fun apply(authorization: String): gh.m_2<*> {
        // isFilter picks likeThread or unlikeThread; both take the same work and thread ids.
        return if (isFilter) {
            source.dataSource.likeThread(authorization, workId, threadId)
        } else {
            source.dataSource.unlikeThread(authorization, workId, threadId)
        }
    }
}
