/*
 * Declares user profile updates: account, name, birth date, bio and website complete with no
 * value, while the profile and header images take a Bitmap and return a Single of a String.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MeService {
    fun putUserAccount(account: String): Completable

    fun putUserName(userName: String): Completable

    fun putUserProfileImage(bitmap: Bitmap): Single<String>

    fun putUserBirthDate(birthDate: String): Completable

    fun putUserBio(bio: String): Completable

    fun putUserHeaderImage(bitmap: Bitmap): Single<String>

    fun putUserWebsite(url: String): Completable
}
