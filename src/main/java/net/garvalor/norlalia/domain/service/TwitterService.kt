/*
 * Contract for posting to Twitter: uploadMedia yields a Long media id that tweet then takes, so an
 * image tweet needs a successful upload first. Login state and user name are read synchronously.
 */
package net.garvalor.norlalia.domain.service

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.Single

interface TwitterService {
    fun isLoggedIn(): Boolean
    fun loggedInUserName(): String
    fun uploadMedia(image: Bitmap): Single<Long>
    fun tweet(text: String, mediaId: Long): Completable
}
