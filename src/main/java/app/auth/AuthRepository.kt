/*
 * Auth operations as RxJava streams: Singles for the ID token and sign-out, Completables for
 * email, password and reset changes, plus a synchronous current-user read.
 */
package app.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface AuthRepository {
    fun observeAuthState(): Single<String>
    fun getCurrentUser(): NorlaliaUser
    fun updateEmail(newEmail: String): Completable
    fun sendPasswordReset(mailAddress: String): Completable
    fun signOut(): Single<String>
    fun updatePassword(newPassword: String): Completable
}
