/*
 * Bridges the Twitter SDK's callback API to RxJava. An image is written to a file by
 * FileGeneratorService and uploaded, and the returned media ID is then used to post a tweet. Login
 * state and the user name are read from the SDK's active session. uploadMedia and tweet are
 * separate calls, so a caller chains them by passing the ID from the first into the second; both
 * subscribe on Schedulers.io().
 */
package net.garvalor.norlalia.infra

import android.graphics.Bitmap
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Media
import com.twitter.sdk.android.core.models.Tweet
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.domain.service.TwitterService
import okhttp3.MediaType
import okhttp3.RequestBody

class TwitterServiceImpl(private val fileGeneratorService: FileGeneratorService) : TwitterService {

    override fun isLoggedIn(): Boolean {
        return TwitterCore.getInstance().sessionManager.activeSession != null
    }

    override fun loggedInUserName(): String {
        // Returns an empty string instead of null when no session is active.
        return TwitterCore.getInstance().sessionManager.activeSession?.userName ?: ""
    }

    override fun uploadMedia(image: Bitmap): Single<Long> {
        return Single.create<Long> { emitter ->
            val client = TwitterCore.getInstance().apiClient

            // The bitmap is turned into a file inside the emitter, so file generation runs on the
            // IO thread at subscription and any exception it throws reaches the Single as an
            // error.
            val file = fileGeneratorService.getFile(image)
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The upload is enqueued asynchronously; the callback, not this lambda, completes the
            // Single with the media ID or with the SDK's exception.
            client.mediaService.upload(body, null, null).enqueue(object : Callback<Media>() {
                override fun success(result: Result<Media>) {
                    emitter.onSuccess(result.data.mediaId)
                }

                override fun failure(exception: TwitterException?) {
                    emitter.onError(exception)
                }
            })
        }.subscribeOn(Schedulers.io())
    }

    override fun tweet(text: String, mediaId: Long): Completable {
        return Completable.create{ emitter ->
            val client = TwitterCore.getInstance().apiClient
            // Posts "$text #norlalia" with the media attached by its ID as a decimal string, e.g.
            // 123 becomes "123". The hashtag is always appended.
            client.statusesService.update(
                "$text #norlalia",
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                mediaId.toString()
            ).enqueue(object : Callback<Tweet>() {
                // The posted Tweet in the result is ignored; success only completes the
                // Completable.
                override fun success(result: Result<Tweet>?) {
                    emitter.onComplete()
                }

                override fun failure(exception: TwitterException?) {
                    emitter.onError(exception)
                }
            })
        }.subscribeOn(Schedulers.io())
    }
}
