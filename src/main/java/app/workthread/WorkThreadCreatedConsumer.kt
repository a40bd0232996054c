package app.workthread

import app.data.WorkUpdatedEvent
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

class WorkThreadCreatedConsumer(val detail: NorlaliaWorkThread) : yg.c_2<NorlaliaWork> {
    /**
     * Posts WorkUpdatedEvent with the returned work first, then WorkThreadDeletedEvent for the
     * stored thread.
     */
    override fun accept(work: NorlaliaWork) {
        yp.b_2.b().e(WorkUpdatedEvent(work))
        yp.b_2.b().e(WorkThreadDeletedEvent(detail))
    }
}
