package app.userevents

import app.api.NorlaliaApi
import app.auth.AuthRepository

class ApiEventsLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : EventsLoader {
    override fun loadEvents(page: Int): ch.j_2 {
        val token = api.observeAuthState()
        // PageFunction gets the token from observeAuthState and reaches database through this
        // loader.
        val request = gh.h_2(token, PageFunction(this, page))
        return ch.i_2(request).c(scheduler)
    }
}
