package app.draw.data

import app.auth.AuthRepository
import app.common.SharedMappers
import io.reactivex.Scheduler
import io.reactivex.Single
import app.api.NorlaliaApi
import net.garvalor.norlalia.service.api.toResult

class DrawListSourceImpl(
    val api: AuthRepository,
    val localDataSource: NorlaliaApi,
    val scheduler: Scheduler,
) : DrawListSource {
    /**
     * Each auth-state emission starts a new getDrawSizes call. Its result is mapped by
     * SharedMappers.drawList, and the work is subscribed on scheduler.
     */
    override fun createDraws(): Single<*> {
        return api
            .observeAuthState()
            .flatMap(StringKeyMapper(this))
            .map(SharedMappers.drawList)
            .toResult()
            .subscribeOn(scheduler)
    }
}
