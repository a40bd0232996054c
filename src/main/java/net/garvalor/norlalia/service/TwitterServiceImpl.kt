/*
 * Adapts Twitter Kit callback requests to RxJava. Session checks read the shared TwitterCore
 * session manager. uploadMedia turns a bitmap into a file and uploads it to get a media id, and
 * tweet posts text with that id. A post with an image therefore needs uploadMedia to succeed
 * first, so its id can be passed to tweet.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.models.Media
import com.twitter.sdk.android.core.models.Tweet
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class TwitterServiceImpl(private val fileGeneratorService: FileGeneratorService) : TwitterService {
    override fun isLoggedIn(): Boolean = TwitterCore.getInstance().sessionManager.activeSession != null

    /**
     * Gives an empty string, not null, when no session is active.
     */
    override fun loggedInUserName(): String = TwitterCore.getInstance().sessionManager?.activeSession?.userName ?: ""

    override fun uploadMedia(image: Bitmap): Single<Long> = Single.create<Long> { emitter ->
        val apiClient = TwitterCore.getInstance().apiClient
        val file = fileGeneratorService.getFile(image)
        val type = MediaType.parse("multipart/form-data")
        // A null file makes the non-null assertion throw inside create, and RxJava delivers that
        // as an error.
        val body = RequestBody.create(type, file!!)
        apiClient.mediaService.upload(body, null, null)
                .enqueue(object : Callback<Media>() {
                    override fun success(result: Result<Media>) {
                        // Results arrive through the SDK callback; the io scheduler runs only the
                        // request setup.
                        emitter.onSuccess(result.data.mediaId)
                    }

                    override fun failure(exception: TwitterException) {
                        emitter.onError(exception)
                    }
                })
    }.subscribeOn(Schedulers.io())

    override fun tweet(text: String, mediaId: Long): Completable = Completable.create { emitter ->
        val apiClient = TwitterCore.getInstance().apiClient
        // " #norlalia" is always appended to the text, and the single media id is sent as a string.
        apiClient.statusesService.update("$text #norlalia", null, false, null, null, null, false, null, mediaId.toString())
                .enqueue(object : Callback<Tweet>() {
                    override fun success(result: Result<Tweet>) {
                        emitter.onComplete()
                    }

                    override fun failure(exception: TwitterException) {
                        emitter.onError(exception)
                    }
                })
    }.subscribeOn(Schedulers.io())
}
