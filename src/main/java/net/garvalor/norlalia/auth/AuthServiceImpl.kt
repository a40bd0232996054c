/*
 * Wraps Firebase Authentication and Firebase Messaging callback tasks in RxJava types, so callers
 * can fetch ID and push tokens, change the account's email or password, and request a password
 * reset. The email and password changes share one flow. They fail early with a NetworkNotConnected
 * DomainException when offline. Otherwise they sign in again with the credentials held by
 * SettingService and apply the update to the returned user. On success they write the new value
 * back to SettingService so later sign-ins use it. Firebase failures become an Unknown
 * DomainException carrying Firebase's message or a localized fallback, and then pass through
 * convertDomainException before subscribing on the injected scheduler.
 */
package net.garvalor.norlalia.auth

import android.annotation.SuppressLint
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.SettingService

class AuthServiceImpl(
    private val authManager: AuthManager,
    private val androidResourcesService: AndroidResourceService,
    private val settingService: SettingService,
    private val network: Network,
    private val ioScheduler: Scheduler
) : AuthService {

    /**
     * The token comes from AuthManager's authorize-request path, and subscription is moved to
     * RxJava's shared IO pool.
     */
    override fun getToken(): Single<String> = authManager.getFirebaseTokenWithAuthorizeRequest().subscribeOn(Schedulers.io())

    /**
     * Bridges the Firebase Messaging task to a Single: the listener fires once and emits either
     * the registration token or an error.
     */
    @SuppressLint("CheckResult")
    override fun getNotificationToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed task may carry no exception, so a generic Throwable is substituted to
                // give the subscriber a non-null error.
                emitter.onError(task.exception ?: Throwable("getInstanceId failed"))
                return@addOnCompleteListener
            }

            val token = task.result
            emitter.onSuccess(token)
        }
    }

    @SuppressLint("CheckResult")
    override fun changeEmail(newEmail: String): Completable {
        // Connectivity is checked when changeEmail is called, not when the Completable is
        // subscribed, so a Completable built while online and subscribed later still attempts the
        // Firebase calls.
        return if (!network.isNetworkConnected()) {
            Completable.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        androidResourcesService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        } else {
            // Signing in again with the stored credentials gives Firebase a freshly authenticated
            // user before the sensitive email update. This step relies on SettingService still
            // holding the account's current address and password.
            Completable.create { emitter ->
                FirebaseAuth.getInstance()
                    .signInWithEmailAndPassword(settingService.mailAddress, settingService.password)
                    .addOnCompleteListener { authResultTask ->
                        if (!authResultTask.isSuccessful) {
                            emitter.onError(
                                DomainException(
                                    DomainExceptionType.Unknown(
                                        authResultTask.exception?.message
                                            ?: androidResourcesService.getString(R.string.unknown_error)
                                    )
                                )
                            )
                            return@addOnCompleteListener
                        }
                        // The result is read only after the success check above, because reading
                        // the result of a failed Task throws.
                        val user = authResultTask.result.user
                        if (user == null) {
                            emitter.onError(DomainException(DomainExceptionType.Unknown(androidResourcesService.getString(R.string.unknown_error))))
                            return@addOnCompleteListener
                        }
                        user.updateEmail(newEmail).addOnCompleteListener {
                            if (!it.isSuccessful) {
                                emitter.onError(
                                    DomainException(
                                        DomainExceptionType.Unknown(
                                            it.exception?.message
                                                ?: androidResourcesService.getString(R.string.unknown_error)
                                        )
                                    )
                                )
                            } else {
                                // The address is stored only after Firebase accepts the change, so
                                // the next sign-in in changeEmail or changePassword uses the new
                                // address. A failed update leaves the saved address untouched.
                                settingService.mailAddress = newEmail
                                emitter.onComplete()
                            }
                        }
                    }
            }
        }.convertDomainException().subscribeOn(ioScheduler)
    }

    @SuppressLint("CheckResult")
    override fun changePassword(newPassword: String): Completable {
        return if (!network.isNetworkConnected()) {
            Completable.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        androidResourcesService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        } else {
            // Uses the same sign-in-then-update sequence as changeEmail: the stored old password
            // signs in before it is replaced.
            Completable.create { emitter ->
                FirebaseAuth.getInstance()
                    .signInWithEmailAndPassword(settingService.mailAddress, settingService.password)
                    .addOnCompleteListener { authResultTask ->
                        if (!authResultTask.isSuccessful) {
                            emitter.onError(
                                DomainException(
                                    DomainExceptionType.Unknown(
                                        authResultTask.exception?.message
                                            ?: androidResourcesService.getString(R.string.unknown_error)
                                    )
                                )
                            )
                            return@addOnCompleteListener
                        }
                        val user = authResultTask.result.user
                        if (user == null) {
                            emitter.onError(DomainException(DomainExceptionType.Unknown(androidResourcesService.getString(R.string.unknown_error))))
                            return@addOnCompleteListener
                        }
                        user.updatePassword(newPassword).addOnCompleteListener {
                            if (!it.isSuccessful) {
                                emitter.onError(
                                    DomainException(
                                        DomainExceptionType.Unknown(
                                            it.exception?.message
                                                ?: androidResourcesService.getString(R.string.unknown_error)
                                        )
                                    )
                                )
                            } else {
                                // The password is saved only after a successful update, so
                                // SettingService.password keeps matching the Firebase account. For
                                // example, if updatePassword fails, the old password stays and a
                                // later call can still sign in.
                                settingService.password = newPassword
                                emitter.onComplete()
                            }
                        }
                    }
            }
        }.convertDomainException().subscribeOn(ioScheduler)
    }

    /**
     * Sends Firebase's reset mail to the given address without signing in. A failure surfaces as a
     * plain RuntimeException carrying only Firebase's message, which is null when the task holds
     * no exception.
     */
    override fun resetPassword(mailAddress: String): Completable {
        return Completable.create { emitter ->
            FirebaseAuth.getInstance().sendPasswordResetEmail(mailAddress).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onComplete()
                } else {
                    with(task.exception) {
                        emitter.onError(RuntimeException(this?.message))
                    }
                }
            }
        }
    }
}
