package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class TagPictureSource(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : PictureLoaderWithSize {

    /**
     * The work, its author's summary and the recommended works, as WorkDetailLoadedConsumer takes
     * them; no PagingKey, since one work's detail is loaded.
     */
    override fun load(id: Int): io.reactivex.rxjava3.core.Single<*> {
        val flatMapped = authRepository.observeAuthState().flatMap(TagSearchMapper(this, id))
        return flatMapped.map(io.reactivex.rxjava3.functions.Function<NorlaliaResponse, Any> { Triple(it.data.work, it.data.userSummary, it.data.works) })
            .toResult()
            .subscribeOn(scheduler)
    }
}
