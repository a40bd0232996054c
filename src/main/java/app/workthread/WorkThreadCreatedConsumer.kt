/*
 * After a successful delete, posts two events on the default EventBus: one for the updated work
 * and one for the removed thread.
 */
package app.workthread

import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import app.data.WorkUpdatedEvent
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

class WorkThreadCreatedConsumer(val detail: NorlaliaWorkThread) : Consumer<NorlaliaWork> {
    override fun accept(work: NorlaliaWork) {
        // The WorkUpdatedEvent goes out first, then a WorkThreadDeletedEvent carrying the thread
        // given at construction, not a thread taken from the response.
        EventBus.getDefault().post(WorkUpdatedEvent(work))
        EventBus.getDefault().post(WorkThreadDeletedEvent(detail))
    }
}
