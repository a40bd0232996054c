package app.userevents

import app.api.NorlaliaApi
import app.auth.AuthRepository

class ApiCategoryLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val scheduler: vg.n_2
) : CategoryLoader {
    override fun loadCategory(page: Int, category: String): ch.j_2 {
        val token = api.observeAuthState()
        // CategoryFunction pairs the auth token with page and category and calls through this
        // loader's database.
        val request = gh.h_2(token, CategoryFunction(this, page, category))
        return ch.i_2(request).c(scheduler)
    }
}
