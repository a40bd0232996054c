package app.userevents

import app.api.toDomainException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import app.api.NorlaliaApi
import app.auth.AuthRepository

class ApiCategoryLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: Scheduler
) : CategoryLoader {
    override fun loadCategory(page: Int, category: String): Completable {
        val token = api.observeAuthState()
        // CategoryFunction pairs the auth token with page and category and calls through this
        // loader's database.
        val request = token.flatMapCompletable(CategoryFunction(this, page, category))
        return request.onErrorResumeNext { Completable.error(it.toDomainException()) }.subscribeOn(scheduler)
    }
}
