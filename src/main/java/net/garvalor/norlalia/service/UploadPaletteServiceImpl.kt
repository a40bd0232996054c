/*
 * Uploads a palette as a multipart form. The bitmap is written to a file through
 * FileGeneratorService at call time. The form gets title, colors and one PNG image part, and the
 * request is sent once AuthService supplies a token.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadPaletteServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val fileGeneratorService: FileGeneratorService,
) : UploadPaletteService {
    override fun uploadPalette(title: String, colors: String, image: Bitmap): Completable {
        val arrayFiles: MutableList<File> = ArrayList()
        // The file is produced on the calling thread before anything subscribes, so this step does
        // not run on the io scheduler.
        val file = fileGeneratorService.getFile(image)!!
        arrayFiles.add(file)
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("title", title)
            .addFormDataPart("colors", colors)

        arrayFiles.forEach { imageFile ->
            builder.addFormDataPart(
                "image",
                imageFile.name,
                imageFile.asRequestBody("image/png".toMediaType())
            )
        }
        return authService.getToken()
            .flatMapCompletable {
                // The body is built only when the token arrives, once per subscription.
                api.postUploadPalette(builder.build(), it)
            }
            .subscribeOn(Schedulers.io())
    }
}
