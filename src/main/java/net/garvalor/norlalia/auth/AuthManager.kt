/*
 * Signs in to Firebase, obtains Firebase ID tokens and registers the user with the backend through
 * api.postUserCreate, caching the returned profile in SettingService.
 * getFirebaseTokenWithAuthorizeRequest merges concurrent callers: each one adds a listener to a
 * shared synchronized list, and only the first starts the Firebase work. afterGetToken then
 * finishes through successAll or errorAll, which notify every listener, clear the list and reset
 * requesting. reLogin reports a caller-supplied sign-in in two stages through a LoginCallback.
 * linkWithCredential attaches an email credential to the signed-in account and stores it for later
 * sign-ins.
 */
package net.garvalor.norlalia.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.service.SettingService

@Deprecated("AuthServiceに寄せる")
class AuthManager constructor(
    private val logger: NorlaliaLogger,
    private val api: NorlaliaApi,
    private val settingService: SettingService,
) {
    private val auth: FirebaseAuth
    /**
     * True from the first caller's registration until successAll or errorAll runs; the shown code
     * reads and writes it only while holding the listeners lock.
     */
    private var requesting: Boolean
    /**
     * Subscribers waiting for the request that is in flight; emptied after every fan-out, so each
     * listener hears exactly one outcome.
     */
    private var listeners: MutableList<NorlaliaAuthApiCallback> =
        Collections.synchronizedList(arrayListOf<NorlaliaAuthApiCallback>())

    init {
        auth = FirebaseAuth.getInstance()
        requesting = false
    }

    /**
     * Computed on each read, so every access starts a new sign-in Task; an empty email or an empty
     * password falls back to anonymous sign-in.
     */
    private val authTask: Task<AuthResult>
        get() {
            val email = settingService.mailAddress
            val password = settingService.password
            return if (email.isNotEmpty() && password.isNotEmpty()) {
                auth.signInWithEmailAndPassword(email, password)
            } else auth.signInAnonymously()
        }

    /**
     * Same test as authTask, so true means authTask will sign in with email and password.
     */
    val hasEmailAndPassword: Boolean
        get() {
            return settingService.mailAddress.isNotEmpty() && settingService.password.isNotEmpty()
        }

    /**
     * Every read builds a new NorlaliaUser from the stored settings, and the setter writes the
     * same thirteen fields back.
     */
    var user: NorlaliaUser
        get() = NorlaliaUser(
            id = settingService.userId,
            name = settingService.userName,
            account = settingService.userAccount,
            text = settingService.userBio,
            url = settingService.userWebsite,
            headerImageUrl = settingService.userHeaderImageUrl,
            profileImageUrl = settingService.userProfileImageUrl,
            shareUrl = settingService.userShareUrl,
            followedCount = settingService.userFollowedCount,
            followerCount = settingService.userFollowerCount,
            isVerified = settingService.userIsVerified,
            createdAt = settingService.userCreatedAt,
            birthDate = settingService.userBirthDateString,
        )
        set(user) {
            settingService.userId = user.id
            settingService.userName = user.name
            settingService.userProfileImageUrl = user.profileImageUrl
            settingService.userHeaderImageUrl = user.headerImageUrl
            settingService.userAccount = user.account
            settingService.userWebsite = user.url
            settingService.userBio = user.text
            settingService.userShareUrl = user.shareUrl
            settingService.userFollowedCount = user.followedCount
            settingService.userFollowerCount = user.followerCount
            settingService.userIsVerified = user.isVerified
            settingService.userBirthDateString = user.birthDate
            settingService.userCreatedAt = user.createdAt
        }

    /**
     * If a Firebase user exists, its cached token is used via getIdToken(false); otherwise
     * authTask signs in and the token is force-refreshed. Both paths end in afterGetToken, which
     * settles every queued listener.
     */
    fun getFirebaseTokenWithAuthorizeRequest(): Single<String> {
        return Single.create { emitter ->
            val busy = synchronized(listeners) {
                listeners.add(object : NorlaliaAuthApiCallback {
                    override fun sucess(token: String) {
                        // A disposed subscriber stays in the list until the fan-out but receives
                        // nothing.
                        if (!emitter.isDisposed) emitter.onSuccess(token)
                    }

                    override fun error(message: String) {
                        if (!emitter.isDisposed) emitter.onError(RuntimeException(message))
                    }
                })
                // also returns the old value before setting true: the first caller gets false and
                // proceeds, while later callers get true and only wait for the shared result.
                requesting.also { requesting = true }
            }

            // requestingがtrueの場合終了
            if (busy) return@create

            val prevUser = auth.currentUser
            val userTask = prevUser?.getIdToken(false)
                ?.addOnCompleteListener { afterGetToken(it) }
            //まだ何もやっていない場合
            if (userTask == null) {
                authTask.addOnCompleteListener { authResultTask ->
                    if (!authResultTask.isSuccessful) {
                        logger.e(TAG, authResultTask.exception)
                        val message = authResultTask.exception?.message ?: "Failed to login"
                        errorAll(message)
                        return@addOnCompleteListener
                    }
                    // A successful AuthResult is assumed to carry a user.
                    val user = authResultTask.result.user!!
                    user.getIdToken(true).addOnCompleteListener { afterGetToken(it) }
                }
            }
        }
    }

    //dotpictサーバーからの Re-loginを試みる
    fun reLogin(authTask: Task<AuthResult>, loginCallback: LoginCallback) {
        // The caller provides the sign-in Task. The Boolean passed to error is false for sign-in
        // or token failures and true when only backend registration failed after a Firebase token
        // was obtained.
        authTask.addOnCompleteListener { authResultTask ->
            if (!authResultTask.isSuccessful) {
                logger.e(TAG, authResultTask.exception)
                val message = authResultTask.exception?.message ?: "Failed to get current account"
                loginCallback.error(message, false)
                return@addOnCompleteListener
            }
            val user = authResultTask.result.user!!
            user.getIdToken(true).addOnCompleteListener { getTokenResultTask ->
                if (!getTokenResultTask.isSuccessful) {
                    logger.e(TAG, getTokenResultTask.exception)
                    val message = getTokenResultTask.exception?.message ?: "Failed to get id token"
                    loginCallback.error(message, false)
                    return@addOnCompleteListener
                }
                val result = getTokenResultTask.result
                val token = result.token
                if (token == null) {
                    logger.e(TAG, Throwable("Token is empty"))
                    loginCallback.error("Token is empty", false)
                    return@addOnCompleteListener
                }
                // Sent before the backend call, so the caller may already hold a token when a
                // later error(message, true) arrives.
                loginCallback.successGetFirebaseToken(token)

                // Registration runs here regardless of the stored userId, unlike afterGetToken.
                createUserWithCallback(token, object : NorlaliaAuthApiCallback {
                    override fun sucess(token: String) {
                        loginCallback.successNorlaliaLogin(token)
                    }

                    override fun error(message: String) {
                        loginCallback.error(message, true)
                    }
                })
            }
        }
    }

    /**
     * authTask signs in (anonymously when no email is stored), then the email credential is linked
     * and a fresh token is forced. Failures are wrapped in a Throwable carrying the Firebase
     * message and mapped by convertDomainException, and creation is subscribed on the io
     * scheduler.
     */
    fun linkWithCredential(email: String, password: String): Single<String> {
        return Single.create<String> { emitter ->
            authTask.addOnCompleteListener { authResultTask ->
                if (!authResultTask.isSuccessful) {
                    emitter.onError(Throwable(authResultTask.exception?.message))
                    return@addOnCompleteListener
                }
                val user = authResultTask.result.user!!
                val credential = EmailAuthProvider.getCredential(email, password)
                user.linkWithCredential(credential).addOnCompleteListener { getCredentialResultTask ->
                    if (!getCredentialResultTask.isSuccessful) {
                        emitter.onError(Throwable(getCredentialResultTask.exception?.message))
                        return@addOnCompleteListener
                    }
                    // Saved only after linking succeeds, so hasEmailAndPassword turns true and
                    // later authTask reads sign in by email.
                    settingService.mailAddress = email
                    settingService.password = password
                    val loginUser = getCredentialResultTask.result.user!!
                    loginUser.getIdToken(true).addOnCompleteListener { getTokenResultTask ->
                        if (!getTokenResultTask.isSuccessful) {
                            emitter.onError(Throwable(getTokenResultTask.exception?.message))
                            return@addOnCompleteListener
                        }
                        val token = getTokenResultTask.result.token!!
                        emitter.onSuccess(token)
                    }
                }
            }
        }.convertDomainException()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Results are observed on the main thread. On success, the user setter overwrites the cached
     * profile with the response before the callback receives the same token. A null error message
     * becomes "Failed to create user".
     */
    private fun createUserWithCallback(
        token: String,
        apiAuthCallback: NorlaliaAuthApiCallback,
    ) {
        api.postUserCreate(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    user = response.data.user
                    logger.d(TAG, "Succeeded to create user. user = ${response.data.user.id}")
                    apiAuthCallback.sucess(token)
                },
                { throwable ->
                    logger.w(TAG, throwable)
                    val message = throwable.message
                    apiAuthCallback.error(message ?: "Failed to create user")
                },
            )
    }

    /**
     * Listeners run while the lock is held, so a caller on another thread blocks until the list is
     * cleared and requesting is false, and then starts a new request.
     */
    fun successAll(token: String) {
        synchronized(listeners) {
            for (listener in listeners) {
                if (listener == null) continue
                listener.sucess(token)
            }
            requesting = false
            listeners.clear()
        }
    }

    /**
     * Mirrors successAll: delivers the message to every queued listener, then resets the state.
     */
    fun errorAll(message: String) {
        synchronized(listeners) {
            for (listener in listeners) {
                if (listener == null) continue
                listener.error(message)
            }
            requesting = false
            listeners.clear()
        }
    }

    /**
     * Common completion for the cached-token path and the fresh sign-in path. A failed task or a
     * null token fails every listener. For a stored user id above zero, such as 42, the token goes
     * straight to successAll; for 0, createUserWithCallback registers the user first.
     */
    private fun afterGetToken(getTokenResultTask: Task<GetTokenResult>) {
        if (!getTokenResultTask.isSuccessful) {
            logger.e(TAG, getTokenResultTask.exception)
            val message = getTokenResultTask.exception?.message ?: "Failed to get id token"
            errorAll(message)
            return
        }
        val token = getTokenResultTask.result.token
        if (token == null) {
            logger.e(TAG, Throwable("Token is empty"))
            errorAll("Token is empty")
            return
        }
        val userId = settingService.userId.toLong()
        if (userId > 0) successAll(token)
        else createUserWithCallback(token, object : NorlaliaAuthApiCallback {
            override fun sucess(token: String) {
                successAll(token)
            }

            override fun error(message: String) {
                errorAll(message)
            }
        })
    }

    /**
     * Receives one token request's outcome; the method name sucess is spelled as declared.
     */
    interface NorlaliaAuthApiCallback {
        fun sucess(token: String)
        fun error(message: String)
    }

    /**
     * reLogin calls successGetFirebaseToken first and then either successNorlaliaLogin or
     * error(message, true); errors before a token exists pass false.
     */
    interface LoginCallback {
        fun successGetFirebaseToken(token: String)
        fun successNorlaliaLogin(token: String)
        fun error(message: String, successGetFirebaseToken: Boolean)
    }

    /**
     * The static property resolves AuthManager from Koin's global context on each subscription, so
     * Koin must be started before it is used.
     */
    companion object {
        private const val TAG = "AuthManager"

        /**
         * The first social app's static form (RxJava 2): hands on to the Koin single's instance
         * method and passes its token or error on.
         */
        val firebaseTokenWithAuthorizeRequest: io.reactivex.Single<String>
            get() = io.reactivex.Single.create { emitter ->
                org.koin.core.context.GlobalContext.get().get<AuthManager>().getFirebaseTokenWithAuthorizeRequest()
                    .subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
            }
    }
}
