/*
 * Declares authentication operations as RxJava 3 results: a Single for each token and a
 * Completable for each password or email change.
 */
package net.garvalor.norlalia.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AuthService {

    fun getToken(): Single<String>

    fun getNotificationToken(): Single<String>

    fun changePassword(newPassword: String): Completable

    fun changeEmail(newEmail: String): Completable

    fun resetPassword(mailAddress: String): Completable
}
