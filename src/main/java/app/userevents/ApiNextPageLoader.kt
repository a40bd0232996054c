package app.userevents

import app.settings.AppSettings
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import net.garvalor.norlalia.common.model.application.PagingKey
import app.auth.AuthRepository

class ApiNextPageLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val session: AppSettings,
    val scheduler: vg.n_2
) : NextPageLoader {
    override fun loadNextPage(pagingKey: PagingKey): gh.m_2<*> {
        val token = api.observeAuthState()
        // NextPageFunction and NextPageMapper both reach database and session through this loader,
        // so each call reads the current settings.
        val request = gh.g_2(token, NextPageFunction(pagingKey, this))
        return NorlaliaApiTransformers.withResult(gh.j_2(request, NextPageMapper(this))).d(scheduler)
    }
}
