/*
 * Likes or unlikes a work. The auth string goes to PictureVisibilityMapper, which picks the
 * request from isVisible, and the response's data is returned on scheduler.
 */
package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class PictureVisibilityLoader(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : PictureListLoader {
    override fun load(pictureId: Int, isVisible: Boolean): io.reactivex.rxjava3.core.Single<Any> {
        val flatMapped = authRepository.observeAuthState().flatMap(PictureVisibilityMapper(isVisible, this, pictureId))
        // The whole data object is emitted without a paging key, since only one request is made.
        val mapped = flatMapped.map(io.reactivex.rxjava3.functions.Function<NorlaliaResponse, Any> { it.data })
        return mapped.doOnSuccess { }
            .toResult()
            .subscribeOn(scheduler)
    }
}
