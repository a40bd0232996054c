package app.data.repository

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.api.ApiErrors
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class ItemRepository(
	val api: AuthRepository,
	val dispatcher: NorlaliaApi,
	val scheduler: n_2
) : ItemSource {
	/**
	 * Auth-state emissions are mapped through StringMapper, wrapped with ApiErrors, then run on the
	 * injected scheduler.
	 */
	override fun observeItems(): m_2<*> =
		ApiErrors.toResult(api.observeAuthState().flatMap(StringMapper(this)))
			.subscribeOn(scheduler)
}
