/*
 * Sends edits of the current user's profile to the server and, after each succeeds, copies the
 * accepted value into SettingService so the local settings match the server. Every method gets a
 * token from AuthService, passes it with the new value to a NorlaliaApi call, maps failures
 * through convertDomainException and subscribes on the injected scheduler. Image edits turn the
 * bitmap into a file with FileGeneratorService, upload it as a multipart form, and emit the URL
 * the server returns. Text edits emit only completion. No request is sent until the returned
 * Single or Completable is subscribed.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MeServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val settingService: SettingService,
    private val fileGeneratorService: FileGeneratorService,
    private val scheduler: Scheduler
) : MeService {
    /**
     * Emits the headerImageUrl of the user in the response, and stores it in settings before the
     * subscriber sees success. The file is made inside flatMap, so it runs only after a token
     * arrives and on the scheduler's thread.
     */
    override fun putUserHeaderImage(bitmap: Bitmap): Single<String> {
        return auth.getToken()
            .flatMap { token ->
                val file = fileGeneratorService.getFile(bitmap)
                // The file is uploaded with the image/png media type, as form field "image" under
                // the file's own name.
                val requestFile = file!!.asRequestBody("image/png".toMediaType())
                val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                requestBodyBuilder.addFormDataPart(
                    "image",
                    file.name,
                    requestFile
                )
                api.postEditHeaderImage(
                    token,
                    requestBodyBuilder.build()
                )
            }
            .map { it.data.user.headerImageUrl }
            .doOnSuccess { headerImageUrl -> settingService.userHeaderImageUrl = headerImageUrl }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * Follows the same steps as putUserHeaderImage, but posts to the profile-image endpoint and
     * keeps profileImageUrl in settings.
     */
    override fun putUserProfileImage(bitmap: Bitmap): Single<String> {
        return auth.getToken()
            .flatMap { token ->
                val file = fileGeneratorService.getFile(bitmap)
                val requestFile = file!!.asRequestBody("image/png".toMediaType())
                val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                requestBodyBuilder.addFormDataPart(
                    "image",
                    file.name,
                    requestFile
                )
                api.postEditProfileImage(
                    token,
                    requestBodyBuilder.build()
                )
            }
            .map { it.data.user.profileImageUrl }
            .doOnSuccess { profileImageUrl -> settingService.userProfileImageUrl = profileImageUrl }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * userName is saved to settings only when the server call completes, so a failed request
     * leaves the stored name unchanged.
     */
    override fun putUserName(userName: String): Completable {
        return auth.getToken()
            .flatMapCompletable { token ->
                api.postEditName(
                    token,
                    userName
                )
            }
            .doOnComplete { settingService.userName = userName }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * The account string is sent as given, and it is stored in settings only after the call
     * completes.
     */
    override fun putUserAccount(account: String): Completable {
        return auth.getToken()
            .flatMapCompletable { token ->
                api.postEditAccount(
                    token,
                    account
                )
            }
            .doOnComplete { settingService.userAccount = account }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * The bio is kept in settings only on completion, so an error leaves the old bio in place.
     */
    override fun putUserBio(bio: String): Completable {
        return auth.getToken()
            .flatMapCompletable { token -> api.postEditBio(token, bio) }
            .doOnComplete { settingService.userBio = bio }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * The url is not checked here: the same string goes to postEditUrl and then into userWebsite.
     */
    override fun putUserWebsite(url: String): Completable {
        return auth.getToken()
            .flatMapCompletable { token ->
                api.postEditUrl(
                    token,
                    url
                )
            }
            .doOnComplete { settingService.userWebsite = url }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    /**
     * The birth date stays a string end to end; nothing here parses or checks its format before it
     * is sent and saved as userBirthDateString.
     */
    override fun putUserBirthDate(birthDate: String): Completable {
        return auth.getToken()
            .flatMapCompletable { token ->
                api.postEditBirthDate(
                    token,
                    birthDate
                )
            }
            .doOnComplete { settingService.userBirthDateString = birthDate }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
