package app.data.repository

import app.api.ApiClient
import app.api.applyIo
import app.auth.AuthRepository
import app.api.ApiErrors
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

class ItemRepository(
	val api: AuthRepository,
	val dispatcher: ApiClient,
	val scheduler: n_2
) : ItemSource {
	/**
	 * Auth-state emissions are mapped through StringMapper, wrapped with ApiErrors, then run via
	 * applyIo and the injected scheduler.
	 */
	override fun observeItems(): m_2<*> =
		j_2(g_2(api.observeAuthState(), StringMapper(this)), ApiErrors)
			.applyIo()
			.d(scheduler)
}
