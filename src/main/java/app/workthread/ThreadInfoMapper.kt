package app.workthread

class ThreadInfoMapper(
    val source: ThreadInfoLoaderImpl,
    val workId: Int,
    val threadId: Int
) : yg.e_2<String, ch.j_2<*>> {

    override fun apply(authorization: String): ch.j_2<*> {
        // Reports the thread by workId and threadId with the given authorization.
        return source.dataSource.reportThread(authorization, workId, threadId)
    }
}
