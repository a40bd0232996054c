package account

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.settings.BitmapFileSaver

/**
 * Every call starts from auth.observeAuthState(), so each request waits for the current auth
 * value, then is handed to the injected scheduler.
 */
class ProfileRepositoryImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val settings: AppSettings,
    private val fileSaver: BitmapFileSaver,
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : ProfileRepository {
    /**
     * The edit methods share one shape: the API call gets the auth value and the new value, and the
     * doOnComplete action stores the same value in settings.
     */
    override fun editName(name: String?): Completable =
        ApiErrors.toResult(
            auth.observeAuthState().flatMapCompletable { api.editName(it, name!!) }.doOnComplete { settings.userName = name!! }
        ).subscribeOn(scheduler)

    override fun editAccount(account: String?): Completable =
        ApiErrors.toResult(
            auth.observeAuthState().flatMapCompletable { api.editAccount(it, account!!) }.doOnComplete { settings.userAccount = account!! }
        ).subscribeOn(scheduler)

    override fun editBirthDate(birthDate: String?): Completable =
        ApiErrors.toResult(
            auth.observeAuthState().flatMapCompletable { api.editBirthDate(it, birthDate!!) }.doOnComplete { settings.userBirthDateString = birthDate!! }
        ).subscribeOn(scheduler)

    /**
     * The bitmap is saved to a file first, and that file becomes the upload body. The user's new
     * profile image URL in the response is then stored in settings.
     */
    override fun uploadAvatar(bitmap: Bitmap): Single<String> =
        ApiErrors.toResult(
            auth.observeAuthState().flatMap {
                        // The bitmap is sent as a PNG multipart part named "image"
                        val file = fileSaver.saveBitmap(bitmap)
                        api.editProfileImage(it, MultipartBody.Builder().let { b ->
                            b.setType(MultipartBody.FORM)
                            // file!! throws if saveBitmap returned null, so the upload fails
                            // instead of sending an empty part.
                            val name = file!!.name
                            val fb = file.asRequestBody("image/png".toMediaType())
                            // The part name "image" and the image/png type match the header
                            // upload.
                            b.addFormDataPart("image", name, fb)
                            b.build()
                        })
                    }.map { it.data.user.profileImageUrl }.doOnSuccess { settings.userProfileImageUrl = it }
        ).subscribeOn(scheduler)

    override fun editUrl(url: String?): Completable =
        ApiErrors.toResult(
            auth.observeAuthState().flatMapCompletable { api.editUrl(it, url!!) }.doOnComplete { settings.userProfileUrl = url!! }
        ).subscribeOn(scheduler)

    /**
     * bitmap may be null here; a null bitmap fails at bitmap!! and a null file at file!! below,
     * so the upload fails instead of sending an empty part.
     */
    override fun uploadHeader(bitmap: Bitmap?): Single<String> =
        ApiErrors.toResult(
            auth.observeAuthState().flatMap {
                        val file = fileSaver.saveBitmap(bitmap!!)
                        api.editHeaderImage(it, MultipartBody.Builder().let { b ->
                            b.setType(MultipartBody.FORM)
                            val name = file!!.name
                            val fb = file.asRequestBody("image/png".toMediaType())
                            b.addFormDataPart("image", name, fb)
                            b.build()
                        })
                    }.map { it.data.user.headerImageUrl }.doOnSuccess { settings.userHeaderImageUrl = it }
        ).subscribeOn(scheduler)

    override fun editText(text: String?): Completable =
        ApiErrors.toResult(
            auth.observeAuthState().flatMapCompletable { api.editText(it, text!!) }.doOnComplete { settings.userProfileText = text!! }
        ).subscribeOn(scheduler)
}
