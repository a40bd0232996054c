/*
 * Uploads a new user event as a multipart form. The main image is required and is saved to a file
 * first; the optional template colors and template image are then added. The form goes to
 * uploadUserEvent with the token from observeAuthState. Saving the bitmaps and building the form
 * happen on the calling thread, before any subscription.
 */
package app.userevents

import android.graphics.Bitmap
import app.settings.BitmapFileSaver
import app.settings.ResourceProvider
import app.api.NorlaliaApi
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MultipartUserEventPoster(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val imageStorage: BitmapFileSaver,
    val stringResources: ResourceProvider,
    val scheduler: Scheduler
) : UserEventPoster {
    override fun postUserEvent(
        title: String,
        text: String?,
        tag: String?,
        image: Bitmap?,
        templateColors: String?,
        templateImage: Bitmap?
    ): Completable {
        // This one prepared error, carrying the localized unknown-error text, is returned when no
        // main image is given and when saving either bitmap yields null.
        val e = DomainException(DomainExceptionType.Unknown(Throwable(stringResources.getString(R.string.unknown_error))))
        val next = Completable.error(e)

        val imageFile = image?.let { imageStorage.saveBitmapNamed(it, "user_event_main") } ?: return next

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("title", title)
        builder.addFormDataPart("text", text.orEmpty())
        builder.addFormDataPart("tag", tag.orEmpty())
        // Both file parts use the saved file's name and are labeled image/png.
        builder.addFormDataPart("image", imageFile.name, imageFile.asRequestBody("image/png".toMediaType()))
        if (templateColors != null) {
            // Each color is sent as six hex digits of its RGB part
            val colors = StringBuilder().apply {
                var first = true
                for (colorString in templateColors.split(",")) {
                    if (!first) {
                        append(",")
                    }
                    // Alpha is masked off: the entry -16776961 (0xFF0000FF) becomes 0x0000ff and
                    // is written as 0000ff. An entry that is not a decimal int makes
                    // Integer.valueOf throw here, from postUserEvent itself.
                    append(String.format("%06x", Integer.valueOf(colorString) and 0xffffff))
                    first = false
                }
            }.toString()
            builder.addFormDataPart("template_colors", colors)
        }
        if (templateImage != null) {
            val templateFile = imageStorage.saveBitmapNamed(templateImage, "user_event_template") ?: return next
            builder.addFormDataPart("template_image", templateFile.name, templateFile.asRequestBody("image/png".toMediaType()))
        }
        val token = authRepository.observeAuthState()
        // The form is built only once the token arrives, after every part has been added.
        val request = token.flatMapCompletable { api.uploadUserEvent(it, builder.build()) }
        return request.subscribeOn(scheduler)
    }
}
