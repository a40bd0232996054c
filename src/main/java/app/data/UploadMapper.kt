/*
 * Turns the auth string into an editWork call for pictureId. Each non-null field adds one form
 * part and null fields add none, so only the fields that are set change.
 */
package app.data

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Builds the multipart form from the fields that are set and sends it for the given work.
 */
class UploadMapper(
    val loader: PictureUploadSource,
    val pictureId: Int,
    val title: String?,
    val caption: String?,
    val tags: List<String>?,
    val allowThread: Boolean?,
    val userEventId: Int?,
    val colors: String?,
    val image: File?
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> =
        loader.api.run {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            title?.let {
                builder.addFormDataPart("title", it)
            }
            caption?.let {
                builder.addFormDataPart("caption", it)
            }
            tags?.let {
                // Each tag gets an indexed part name: tags [a, b] give tags[0]=a and tags[1]=b,
                // and an empty list adds no part.
                for (i in it.indices) {
                    builder.addFormDataPart("tags[$i]", it[i])
                }
            }
            allowThread?.let {
                // The boolean is sent as the text "true" or "false".
                builder.addFormDataPart("allow_thread", if (it) "true" else "false")
            }
            userEventId?.let {
                // The id is sent as its decimal text, so 42 becomes "42".
                builder.addFormDataPart("user_event_id", it.toString())
            }
            colors?.let {
                builder.addFormDataPart("colors", it)
            }
            image?.let {
                // The file part keeps the file's own name and is always typed image/png, whatever
                // its extension.
                builder.addFormDataPart("image", it.name, it.asRequestBody("image/png".toMediaType()))
            }
            // If every field is null the builder holds no parts, and OkHttp's build() throws in
            // that case.
            editWork(t, pictureId, builder.build())
        }
}
