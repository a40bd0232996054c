/*
 * Edits an existing work. The auth string goes to UploadMapper, which sends a multipart form of
 * the non-null fields to editWork, and the reply's work is returned after toResult.
 */
package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import java.io.File

class PictureUploadSource(
    val authRepository: AuthRepository,
    val api: NorlaliaApi
) : PictureUploader {
    override fun upload(
        id: Int,
        title: String?,
        caption: String?,
        tags: List<String>?,
        allowThread: Boolean?,
        userEventId: Int?,
        image: File?,
        colors: String?
    ): io.reactivex.rxjava3.core.Single<Any> {
        // UploadMapper takes colors before image, which is not the order of upload's own
        // parameters, so keep the two lists in step when either changes.
        val flatMapped = authRepository.observeAuthState().flatMap(UploadMapper(this, id, title, caption, tags, allowThread, userEventId, colors, image))
        // Only data.work is kept, and the rest of the response is dropped.
        val mapped = flatMapped.map(io.reactivex.rxjava3.functions.Function<NorlaliaResponse, Any> { it.data.work })
        // This source has no scheduler field and uses Schedulers.io() instead.
        return mapped.doOnSuccess { }
            .toResult()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
