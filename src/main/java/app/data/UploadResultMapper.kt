package app.data

import okhttp3.MultipartBody

class UploadResultMapper(
    val owner: WorkPosterSource,
    val body: MultipartBody.Builder
) : yg.e_2<String, Any?> {
    override fun apply(t: String): Any? {
        // body.build() runs on each call, making a new body from the builder's current parts.
        return owner.repository.uploadWork(body.build(), t)
    }
}
