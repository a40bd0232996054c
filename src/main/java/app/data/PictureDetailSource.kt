package app.data

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.greenrobot.eventbus.EventBus

class PictureDetailSource(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : PictureLoader {
    /**
     * The same id goes to the delete request and to the posted WorkDeletedEvent, so both refer to one work.
     */
    override fun load(id: Int): io.reactivex.rxjava3.core.Completable {
        val flatMapped = authRepository.observeAuthState().flatMapCompletable(PictureDetailMapper(this, id))
        // Reports the deleted work once the request is done.
        val withDeletedAction = flatMapped.doOnComplete { EventBus.getDefault().post(WorkDeletedEvent(id)) }
        return ApiErrors.toResult(withDeletedAction).subscribeOn(scheduler)
    }
}
