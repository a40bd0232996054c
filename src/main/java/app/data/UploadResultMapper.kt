/*
 * Uploads a prebuilt multipart form through WorkPosterSource's repository with the auth string,
 * completing without a value.
 */
package app.data

import okhttp3.MultipartBody

class UploadResultMapper(
    val owner: WorkPosterSource,
    val body: MultipartBody.Builder
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        // The form is built only when the auth string arrives.
        return owner.repository.uploadWork(body.build(), t)
    }
}
