package app.userevents

import app.api.toDomainException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import app.api.NorlaliaApi
import app.auth.AuthRepository

class ApiUserEventReporter(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : UserEventReporter {
    override fun reportUserEvent(id: Int, category: String): Completable {
        val token = authRepository.observeAuthState()
        // ReportUserEventFunction pairs the auth token with id and category and calls through this
        // loader's API.
        val request = token.flatMapCompletable(ReportUserEventFunction(this, id, category))
        return request.onErrorResumeNext { Completable.error(it.toDomainException()) }.subscribeOn(scheduler)
    }
}
