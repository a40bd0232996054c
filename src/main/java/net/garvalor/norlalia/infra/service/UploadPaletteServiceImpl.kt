/*
 * Uploads a palette as a multipart form with title, colors and a PNG image part, authorised by a
 * token that is fetched first.
 */
package net.garvalor.norlalia.infra.service

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.domain.service.UploadPaletteService
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadPaletteServiceImpl(private val authService: AuthService,
                               private val service: NorlaliaService,
                               private val fileGeneratorService: FileGeneratorService) : UploadPaletteService {

    /**
     * The image file and form builder are prepared eagerly on the caller's thread when this is
     * called, not on subscription, so subscribeOn below does not cover the file generation.
     */
    override fun uploadPalette(title: String, colors: String, image: Bitmap): Completable {
        val fileList = ArrayList<File>()
        fileList.add(fileGeneratorService.getFile(image))

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", title)
                .addFormDataPart("colors", colors)

        // The list holds the one generated file, so exactly one image part is added.
        for (file in fileList) {
            builder.addFormDataPart("image", file.name, RequestBody.create(MediaType.parse("image/png"), file))
        }

        return authService.getToken().flatMapCompletable { token: String ->
            service.postUploadPalette(builder.build() as RequestBody, token)
        }.subscribeOn(Schedulers.io())
    }
}
