package app.workthread

class ThreadSearchMapper(
    val source: ThreadSearchLoaderImpl,
    val workId: Int,
    val body: String,
    val threadId: Int
) : yg.e_2<String, gh.m_2<*>> {

    override fun apply(authorization: String): gh.m_2<*> {
        // A non-positive thread id is sent as no parent thread.
        val parentThreadId = if (threadId > 0) threadId else null

        // body is sent unchanged, and an empty string is not rejected here.
        return source.dataSource.postThread(authorization, workId, body, parentThreadId)
    }
}
