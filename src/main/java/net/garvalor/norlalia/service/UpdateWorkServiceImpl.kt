/*
 * Updates several fields of a work at once by fetching a token and firing one edit request per
 * field in parallel. The result completes only when all five requests complete. Unlike the other
 * services here, it always subscribes on the io scheduler and does no connectivity check or domain
 * error conversion.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService

import okhttp3.MultipartBody

class UpdateWorkServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi
) : UpdateWorkService {

    override fun execute(
        workId: Int,
        title: String,
        caption: String,
        tags: List<String>,
        allowThread: Boolean,
        userEventId: Int
    ): Completable {
        return authService.getToken()
            .flatMapCompletable { token ->
                Completable.mergeArray(
                    api.postEditUserEventId(token, workId, userEventId),
                    api.postEditAllowThread(token, workId, allowThread),
                    api.postEditTitle(token, workId, title),
                    api.postEditText(token, workId, caption),
                    if (tags.isEmpty())
                        api.postEditTags(token, workId)
                    else {
                        // Each tag becomes a form field named by its position, so tags a and b
                        // give tags[0]=a and tags[1]=b. An empty list uses the postEditTags
                        // overload without a body.
                        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                        tags.forEachIndexed { index: Int, tag: String ->
                            multipartBody.addFormDataPart("tags[$index]", tag)
                        }

                        api.postEditTags(
                            token,
                            workId,
                            multipartBody.build()
                        )
                    }
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
