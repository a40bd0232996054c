package app.workthread

import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

class ThreadRepliesMapper(
    val source: ThreadRepliesLoaderImpl,
    val detail: NorlaliaWorkThread
) : yg.e_2<String, gh.m_2<*>> {
    override fun apply(authorization: String): gh.m_2<*> {
        // Deletes the thread by its workId and id, using the given authorization.
        return source.dataSource.deleteThread(authorization, detail.workId, detail.id)
    }

}
