/*
 * Builds an id request task. tokenProvider's token Single is flat-mapped through IdRequestMapper,
 * which calls apiClient.requestWithId with that token. The result is then wrapped in TaskWrapper
 * and subscribed on scheduler.
 */
package app.data2

import api.ApiClient
import auth.TokenProvider
import completable.SingleTask
import completable.TaskWrapper
import reactive.Scheduler
import single.SingleFlatMapCompletable

class IdRequestFactoryImpl(
        val tokenProvider: TokenProvider,
        val apiClient: ApiClient,
        val scheduler: Scheduler) : IdRequestFactory {

    override fun create(id: Int): SingleTask {
        val tokenSingle = tokenProvider.token()
        val mapper = IdRequestMapper(this, id)
        val request = SingleFlatMapCompletable(tokenSingle, mapper)
        return TaskWrapper(request).subscribeOn(this.scheduler)
    }
}
