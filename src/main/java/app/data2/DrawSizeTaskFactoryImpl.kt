/*
 * Builds a draw-size request task. The token Single from tokenProvider is flat-mapped through
 * DrawSizeRequestMapper, so the API call is made only once a token arrives. The result is wrapped
 * in TaskWrapper and subscribed on scheduler.
 */
package app.data2

import api.ApiClient
import auth.TokenProvider
import completable.SingleTask
import completable.TaskWrapper
import net.garvalor.norlalia.common.model.application.DPDrawSize
import reactive.Scheduler
import single.SingleFlatMapCompletable

class DrawSizeTaskFactoryImpl(
        val tokenProvider: TokenProvider,
        val apiClient: ApiClient,
        val scheduler: Scheduler) : DrawSizeTaskFactory {

    override fun create(drawSize: DPDrawSize): SingleTask {
        val tokenSingle = tokenProvider.token()
        val mapper = DrawSizeRequestMapper(this, drawSize)
        val request = SingleFlatMapCompletable(tokenSingle, mapper)
        return TaskWrapper(request).subscribeOn(this.scheduler)
    }
}
