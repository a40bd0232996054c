package app.data.repository

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.api.ApiErrors
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class ItemRepository(
	val api: AuthRepository,
	val dispatcher: NorlaliaApi,
	val scheduler: Scheduler
) : ItemSource {
	/**
	 * Auth-state emissions are mapped through StringMapper, wrapped with ApiErrors, then run on the
	 * injected scheduler.
	 */
	override fun observeItems(): Single<*> =
		ApiErrors.toResult(api.observeAuthState().flatMap(StringMapper(this)))
			.subscribeOn(scheduler)
}
