/*
 * Wraps the Twitter SDK session and API client for posting images. uploadMedia turns a Bitmap into
 * a file, uploads it and emits the media id, which the caller then passes to tweet. Both methods
 * adapt the SDK's enqueue callbacks into RxJava types that are created lazily and subscribed on
 * the io scheduler. Login state is read from the SDK's active session on every call.
 */
package net.garvalor.norlalia.infra.service

import android.graphics.Bitmap
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Media
import com.twitter.sdk.android.core.models.Tweet
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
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
        // Falls back to an empty string when no session is active.
        return TwitterCore.getInstance().sessionManager.activeSession?.userName ?: ""
    }

    override fun uploadMedia(image: Bitmap): Single<Long> {
        return Single.create(SingleOnSubscribe<Long> { emitter ->
            val twitterApiClient = TwitterCore.getInstance().apiClient
            // File creation runs inside the create block, so it happens on subscription on the io
            // scheduler, not when uploadMedia is called.
            val file = fileGeneratorService.getFile(image)
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // enqueue returns at once, and the Single stays pending until one of the callbacks
            // below fires.
            twitterApiClient.mediaService.upload(body, null, null).enqueue(object : Callback<Media>() {
                override fun success(result: Result<Media>) {
                    emitter.onSuccess(result.data.mediaId)
                }

                override fun failure(exception: TwitterException?) {
                    emitter.onError(exception)
                }
            })
        }).subscribeOn(Schedulers.io())
    }

    override fun tweet(text: String, mediaId: Long): Completable {
        // Nothing is sent until the Completable is subscribed, and each subscription posts a new
        // tweet.
        return Completable.create(CompletableOnSubscribe {
            val twitterApiClient = TwitterCore.getInstance().apiClient
            // " #norlalia" is appended, so "cat" is posted as "cat #norlalia". The media id is sent
            // in its string form.
            twitterApiClient.statusesService
                    .update("$text #norlalia", null, false, null,
                            null, null, false, null, mediaId.toString())
                    .enqueue(object : Callback<Tweet>() {
                        override fun success(result: Result<Tweet>?) {
                            it.onComplete()
                        }

                        override fun failure(exception: TwitterException?) {
                            it.onError(exception)
                        }
                    })
        }).subscribeOn(Schedulers.io())
    }
}
