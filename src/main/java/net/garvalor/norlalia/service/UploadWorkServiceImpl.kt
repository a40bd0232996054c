/*
 * Posts a work as a multipart form with text fields, indexed tag fields and one PNG image, using a
 * token from AuthService. On success it records in SettingService that the user has posted. Errors
 * go through convertDomainException, and the whole chain subscribes on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import java.io.File
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadWorkServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : UploadWorkService {
    override fun execute(
        file: File,
        title: String,
        caption: String,
        tags: List<String>,
        colors: String,
        allowThread: Boolean,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int,
        drawnWithNorlalia: Boolean
    ): Completable {
        val arrayFiles: MutableList<File> = ArrayList()
        arrayFiles.add(file)
        // The two flags use different encodings: allow_thread is "true"/"false",
        // drawn_with_norlalia is "1"/"0". The ids go as decimal strings.
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("title", title)
            .addFormDataPart("text", caption)
            .addFormDataPart("colors", colors)
            .addFormDataPart("allow_thread", if (allowThread) "true" else "false")
            .addFormDataPart("user_event_id", userEventId.toString())
            .addFormDataPart("official_event_id", tortaNorId.toString())
            .addFormDataPart("odai_id", odaiId.toString())
            .addFormDataPart("drawn_with_norlalia", if (drawnWithNorlalia) "1" else "0")

        // Tags become indexed fields, so ["cat", "sky"] yields tags[0]=cat and tags[1]=sky, and an
        // empty list sends no tag field at all.
        if (tags.isNotEmpty()) {
            tags.forEachIndexed { index, tag ->
                builder.addFormDataPart("tags[$index]", tag)
            }
        }

        arrayFiles.forEach { imageFile ->
            builder.addFormDataPart(
                "image",
                imageFile.name,
                imageFile.asRequestBody("image/png".toMediaType())
            )
        }
        // Nothing is sent until the Completable is subscribed. Because the body is built inside
        // flatMapCompletable, each subscription builds a fresh request from the same builder.
        return authService.getToken()
            .flatMapCompletable { api.postUploadWork(builder.build(), it) }
            .doOnComplete { settingService.hasPostedWork = true }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
