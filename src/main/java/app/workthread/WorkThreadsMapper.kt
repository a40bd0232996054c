package app.workthread

class WorkThreadsMapper(
    val perPages: Int,
    val source: WorkThreadsLoaderImpl,
    val workId: Int
) : yg.e_2<String, gh.m_2<*>> {

    override fun apply(authorization: String): gh.m_2<*> {
        // Any positive perPages selects getThreadReplies; zero or negative falls back to
        // getThreads for the work.
        return if (perPages > 0) {
            source.dataSource.getThreadReplies(authorization, workId, perPages)
        } else {
            source.dataSource.getThreads(authorization, workId)
        }
    }

}
