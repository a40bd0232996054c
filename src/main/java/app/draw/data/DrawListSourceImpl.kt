package app.draw.data

import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.Single
import app.api.NorlaliaApi
import app.api.toResult

class DrawListSourceImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler,
) : DrawListSource {
    /**
     * Each auth-state emission starts a new getDrawSizes call. Its result is mapped to the
     * response's draw sizes, and the work is subscribed on scheduler.
     */
    override fun createDraws(): Single<*> {
        return Single.fromPublisher(authRepository
            .observeAuthState()
            .flatMap(StringKeyMapper(this))
            .map { it.data.drawSizes }
            .toResult()
            .subscribeOn(scheduler)
            .toFlowable())
    }
}
