package support

import app.data.WorkUpdatedEvent
import app.workthread.WorkThreadPostedEvent
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.NorlaliaData
import org.greenrobot.eventbus.EventBus

/** Tells the open screens about the posted thread and the work's new thread count. */
object ThreadSearchSuccessConsumer : Consumer<NorlaliaData> {
    override fun accept(data: NorlaliaData) {
        EventBus.getDefault().post(WorkUpdatedEvent(data.work))
        EventBus.getDefault().post(WorkThreadPostedEvent(data.workThread))
    }
}
