package palette3

import android.graphics.Bitmap
import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import app.settings.BitmapFileSaver
import io.reactivex.rxjava3.core.Completable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * POST /upload/palette as a multipart form with title, colors and the png image.
 */
class PaletteUploaderImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val bitmapFileSaver: BitmapFileSaver,
) : PaletteUploader {
    override fun uploadPalette(title: String, colors: String, image: Bitmap): Completable {
        return Completable.defer {
            // A null file ends the upload with an error before any request body is built.
            val file = bitmapFileSaver.saveBitmap(image)
                ?: return@defer Completable.error(IllegalStateException("palette image not saved"))
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("title", title)
                .addFormDataPart("colors", colors)
                .addFormDataPart("image", file.name, file.asRequestBody("image/png".toMediaType()))
                .build()
            // The form is built once, before the token arrives, and is sent with whatever token
            // the auth state emits.
            authRepository.observeAuthState().flatMapCompletable { api.uploadPalette(body, it) }
        }.onErrorResumeNext { Completable.error(it.toDomainException()) }
    }
}
