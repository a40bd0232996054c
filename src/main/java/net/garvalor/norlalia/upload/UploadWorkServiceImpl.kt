/*
 * Turns the bitmap into a file, builds a multipart form from the title, the colors and that file,
 * and posts the form with the current auth token on the io scheduler.
 */
package net.garvalor.norlalia.upload

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FileGeneratorService
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadWorkServiceImpl(private val authService: AuthService, private val service: NorlaliaService, private val fileGeneratorService: FileGeneratorService) : UploadWorkService {

    override fun uploadWork(title: String, colors: String, image: Bitmap): Completable {
        val files = ArrayList<File>()
        files.add(fileGeneratorService.getFile(image))

        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("title", title)
                .addFormDataPart("colors", colors)

        // Each file becomes an image part typed image/png, and the list here holds exactly one
        // file.
        for (file in files) {
            requestBody.addFormDataPart("image", file.name, RequestBody.create(MediaType.parse("image/png"), file))
        }

        // The bitmap-to-file step above runs on the caller's thread when uploadWork is called.
        // Only fetching the token and posting move to io, and the body is built again on each
        // subscription.
        return authService.token.flatMapCompletable { token -> service.postUploadWork(requestBody.build(), token) }
                .subscribeOn(Schedulers.io())
    }

}
