package app.workthread

import app.auth.AuthRepository
import app.api.NorlaliaApi

class ThreadInfoLoaderImpl(
    val api: AuthRepository,
    val dataSource: NorlaliaApi,
    val scheduler: vg.n_2
) : WorkThreadInfoLoader {

    override fun loadInfo(workId: Int, threadId: Int): ch.j_2<*> {
        // Uses gh.h_2 and ch.i_2 here, with no ApiErrors.result wrapping.
        val flatMapped = gh.h_2(api.observeAuthState(), ThreadInfoMapper(this, workId, threadId))
        return ch.i_2(flatMapped).c(scheduler)
    }
}
