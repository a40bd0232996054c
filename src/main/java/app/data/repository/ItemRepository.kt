package app.data.repository

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.api.ApiErrors
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class ItemRepository(
	val authRepository: AuthRepository,
	val api: NorlaliaApi,
	val scheduler: Scheduler
) : ItemSource {
	/**
	 * Auth-state emissions are mapped through StringMapper, wrapped with ApiErrors, then run on the
	 * injected scheduler.
	 */
	override fun observeItems(): Single<*> =
		ApiErrors.toResult(authRepository.observeAuthState().flatMap(StringMapper(this)))
			.subscribeOn(scheduler)
}
