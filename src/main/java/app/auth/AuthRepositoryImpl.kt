/*
 * Implements AuthRepository on top of AuthManager and Firebase. Each observeAuthState subscriber
 * registers its emitter as a listener, and only the one that finds no sign-in running starts one.
 * Account changes block on Firebase tasks through Tasks.await inside Completable actions and write
 * to AppSettings only after the task succeeds.
 */
package app.auth

import app.settings.ResourceProvider
import app.settings.AppSettings
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class AuthRepositoryImpl(
    private val authManager: AuthManager,
    val resourceProvider: ResourceProvider,
    val appSettings: AppSettings,
    private val scheduler: Scheduler,
) : AuthRepository {

    override fun observeAuthState(): Single<String> = Single
        .create<String> { emitter ->
            val startSignIn = synchronized(authManager.listeners) {
                // Adding the listener and claiming loading happen in one lock block. A sign-in
                // that finishes concurrently therefore either notifies this emitter or leaves
                // loading false, so this subscriber starts a fresh sign-in.
                authManager.listeners.add(EmitterAuthListener(emitter))
                val idle = !authManager.loading
                if (idle) authManager.loading = true
                idle
            }
            if (startSignIn) {
                // forceRefresh is false, so a cached unexpired token may come back. If sign-in
                // failed, it.result throws, which fails the continued task, and that failure
                // reaches onIdTokenResult as an unsuccessful task.
                authManager.signIn()
                    .continueWithTask { it.result!!.user!!.getIdToken(false) }
                    .addOnCompleteListener { authManager.onIdTokenResult(it) }
            }
        }
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    override fun getCurrentUser(): NorlaliaUser = authManager.currentUser

    override fun updateEmail(newEmail: String): Completable {
        return Completable
            .fromAction(Action {
                // Needs a signed-in Firebase user. Otherwise the non-null assertion throws, and
                // the Completable reports it as an error.
                val user = authManager.firebaseAuth.currentUser!!
                val hasMailAddress: Boolean = appSettings.mailAddress.isNotEmpty()
                // With an email already stored, only the address is changed. Otherwise the new
                // address is linked as an email credential using the stored password.
                if (hasMailAddress) {
                    Tasks.await(user.updateEmail(newEmail))
                } else {
                    Tasks.await(
                        user.linkWithCredential(
                            EmailAuthProvider.getCredential(newEmail, appSettings.password)
                        )
                    )
                }
                appSettings.mailAddress = newEmail
            })
            .subscribeOn(scheduler)
    }

    override fun sendPasswordReset(mailAddress: String): Completable =
        Completable.fromAction(Action {
            // No subscribeOn is applied here, so the blocking await runs on whichever thread
            // subscribes.
            Tasks.await(FirebaseAuth.getInstance().sendPasswordResetEmail(mailAddress))
        })

    override fun signOut(): Single<String> = Single.create<String> { emitter ->
        FirebaseAuth.getInstance().signOut()
        emitter.onSuccess("")
    }

    override fun updatePassword(newPassword: String): Completable {
        return Completable
            .fromAction(Action {
                val user = authManager.firebaseAuth.currentUser!!
                Tasks.await(user.updatePassword(newPassword))
                // Reached only when the awaited task succeeded, since Tasks.await throws on
                // failure.
                appSettings.password = newPassword
            })
            .subscribeOn(scheduler)
    }
}
