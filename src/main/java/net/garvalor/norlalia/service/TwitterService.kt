/*
 * Declares Twitter session queries, plus a media upload whose returned id tweet attaches.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.Single

interface TwitterService {
    fun isLoggedIn(): Boolean
    fun loggedInUserName(): String
    fun uploadMedia(image: Bitmap): Single<Long>
    fun tweet(text: String, mediaId: Long): Completable
}
