/*
 * Uploads one picture as a new work: create builds a multipart form from the picture and its
 * fields at once, then returns a Completable that, when subscribed, waits for the access token and
 * posts the form with uploadWork on the given scheduler.
 */
package app.data

import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class WorkPoster(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : PictureCreator {
    override fun create(
        file: File,
        title: String,
        text: String,
        tags: List<String?>,
        colors: String?,
        allowThread: Boolean,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int,
        drawnWithNorlalia: Boolean
    ): Completable {
        val pictures = ArrayList<File>()
        pictures.add(file)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("title", title)
        builder.addFormDataPart("text", text)
        // colors is left out entirely when null rather than sent empty.
        if (colors != null) builder.addFormDataPart("colors", colors)
        // allow_thread is sent as "true"/"false" but drawn_with_norlalia as "1"/"0", so keep each
        // encoding as it is.
        builder.addFormDataPart("allow_thread", if (allowThread) "true" else "false")
        // The ids are sent as decimal strings; tortaNorId goes out under the official_event_id
        // field.
        builder.addFormDataPart("user_event_id", userEventId.toString())
        builder.addFormDataPart("official_event_id", tortaNorId.toString())
        builder.addFormDataPart("odai_id", odaiId.toString())
        builder.addFormDataPart("drawn_with_norlalia", if (drawnWithNorlalia) "1" else "0")
        if (tags.isNotEmpty()) {
            // Nulls are dropped before numbering, so indices stay contiguous: ["a", null, "b"]
            // becomes tags[0]=a and tags[1]=b.
            tags.filterNotNull().forEachIndexed { index, tag ->
                builder.addFormDataPart("tags[$index]", tag)
            }
        }
        for (picture in pictures) {
            // Each picture is one "image" part named after the file and labelled image/png
            // whatever its content; here that is only the single file passed in.
            builder.addFormDataPart("image", picture.name, picture.asRequestBody("image/png".toMediaType()))
        }
        // The form is filled when create is called, and the upload waits for the token.
        return authRepository
            .observeAuthState()
            .flatMapCompletable { accessToken: String ->
                api.uploadWork(builder.build(), accessToken)
            }
            .hide()
            .subscribeOn(scheduler)
    }
}
