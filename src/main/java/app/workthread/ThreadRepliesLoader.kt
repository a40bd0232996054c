package app.workthread

import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

interface ThreadRepliesLoader {

    /**
     * The implementation calls deleteThread for this thread's workId and id.
     */
    fun loadReplies(detail: NorlaliaWorkThread): gh.m_2<*>

}
