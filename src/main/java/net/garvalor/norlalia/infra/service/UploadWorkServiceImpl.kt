/*
 * Builds a multipart form from a title, a colors string and a PNG file made from the bitmap, then
 * posts it with an auth token. The form is assembled as soon as uploadWork is called, while the
 * post itself waits for the token Single, and both the token fetch and the post are subscribed on
 * the io scheduler.
 */
package net.garvalor.norlalia.infra.service

import android.graphics.Bitmap

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.File

import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.domain.service.UploadWorkService

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadWorkServiceImpl(
    private val authService: AuthService,
    private val service: NorlaliaService,
    private val fileGeneratorService: FileGeneratorService
) : UploadWorkService {

    override fun uploadWork(title: String, colors: String, image: Bitmap): Completable {
        val images = ArrayList<File>()
        // The file is generated on the caller's thread at call time, not on the io scheduler.
        images.add(fileGeneratorService.getFile(image))

        val formDataBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("title", title)
            .addFormDataPart("colors", colors)

        images.forEach {
            // Every file goes under the same "image" part name, with its own file name and a PNG
            // type.
            formDataBuilder.addFormDataPart("image", it.name, RequestBody.create(MediaType.parse("image/png"), it))
        }

        return authService.getToken()
            .flatMapCompletable { service.postUploadWork(formDataBuilder.build(), it) }
            .subscribeOn(Schedulers.io())
    }
}
