/*
 * Contract for posting a user event with a title, optional text and tag, images and template
 * colors; the returned Completable completes when the post is done.
 */
package app.userevents

import io.reactivex.rxjava3.core.Completable

import android.graphics.Bitmap

interface UserEventPoster {
    fun postUserEvent(
        title: String,
        text: String?,
        tag: String?,
        image: Bitmap?,
        templateColors: String?,
        templateImage: Bitmap?
    ): Completable
}
