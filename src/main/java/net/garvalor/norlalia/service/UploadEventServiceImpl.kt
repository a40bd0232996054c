/*
 * Uploads a new user event as one multipart form. After a connectivity check, FileGeneratorService
 * turns the bitmaps into files, and the text fields, main image and any template parts are added
 * to the form. Only then is a token fetched and the form posted. A null file from the generator
 * aborts with a localized unknown-error Completable. API failures go through
 * convertDomainException on the given scheduler.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadEventServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val fileGeneratorService: FileGeneratorService,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : UploadEventService {

    override fun execute(
        title: String,
        text: String,
        tag: String,
        image: Bitmap,
        templateColors: String?,
        templateImage: Bitmap?
    ): Completable {
        if (!network.isNetworkConnected()) {
            return Completable.error(
                DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity)))
            )
        }

        // This error is built once and returned for either file-generation failure. It emits
        // nothing until subscribed.
        val error = Completable.error(DomainException(DomainExceptionType.Unknown(resourceService.getString(R.string.unknown_error))))
        val mainImageFile = fileGeneratorService.getFile(image, "user_event_main") ?: return error

        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("title", title)
            .addFormDataPart("text", text)
            .addFormDataPart("tag", tag)
            .addFormDataPart("image", mainImageFile.name, mainImageFile.asRequestBody("image/png".toMediaType()))

        if (templateColors != null) {
            // Comma-separated color ints become comma-separated 6-digit RGB hex values
            var first = true
            val csvBuilder = StringBuilder()
            templateColors.split(",").forEach {
                // The first flag keeps a comma from coming before the first value.
                if (!first) csvBuilder.append(",")
                first = false
                // Each entry must parse as a decimal Int, or execute itself throws. Masking keeps
                // the low 24 bits, so -16776961 (0xFF0000FF) becomes 0000ff and 16711680 becomes
                // ff0000.
                csvBuilder.append(String.format("%06x", it.toInt() and 0xffffff))
            }
            multipart.addFormDataPart("template_colors", csvBuilder.toString())
        }

        if (templateImage != null) {
            val templateImageFile = fileGeneratorService.getFile(templateImage, "user_event_template") ?: return error
            multipart.addFormDataPart("template_image", templateImageFile.name, templateImageFile.asRequestBody("image/png".toMediaType()))
        }

        // Files are generated and the form is assembled before subscription. The token call and
        // the upload happen only when the Completable is subscribed.
        return auth.getToken()
            .flatMapCompletable {
                api.postUploadUserEvents(it, body = multipart.build())
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
