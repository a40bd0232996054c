/*
 * Coordinates Firebase sign-in with the app's own user record and hands the resulting ID token to
 * every waiting listener. AuthRepositoryImpl.observeAuthState registers a listener and, when no
 * sign-in is running, calls signIn and feeds the token task into onIdTokenResult. If no positive
 * userId is stored yet, the token is first sent to createUser, and the returned user is stored
 * through saveUser before the token is released. Results leave through notifyToken or
 * notifyFailure, which call each listener, clear the list and reset loading under the list's lock.
 */
package app.auth

import app.api.NorlaliaApi
import logging.Logger
import app.settings.AppSettings
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import java.util.Collections

class AuthManager(
    val logger: Logger,
    val api: NorlaliaApi,
    val userPreferences: AppSettings,
) {

    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * True while a sign-in started by observeAuthState is running. It is set there and reset by
     * notifyToken and notifyFailure, each time under the listeners lock, so concurrent subscribers
     * share one sign-in.
     */
    var loading: Boolean = false
    /**
     * A synchronized list still needs its lock held while iterating, which notifyToken and
     * notifyFailure do.
     */
    val listeners: MutableList<AuthListener?> = Collections.synchronizedList(mutableListOf())


    /**
     * Takes the ID-token task from the chain in observeAuthState. It ends in notifyToken or
     * notifyFailure, either directly or after a createUser round trip.
     */
    fun onIdTokenResult(task: Task<GetTokenResult>) {

        if (task.isSuccessful) {
            val result: GetTokenResult = task.result!!
            val token: String? = result.token
            if (token == null) {
                logger.logWarning("AuthManager", Throwable("Token is empty"))
                notifyFailure("Token is empty")
                return
            }

            // A stored userId above 0 means the API user already exists, so the token goes
            // straight out. With 0 or less, the API user is created first, and UserCreatedConsumer
            // stores its id so that later sign-ins take the direct path.
            if (userPreferences.userId > 0) {
                notifyToken(token)
            } else {
                // (Firebaseの認証が終わった後、新規でapiのユーザー作成リクエストが必要)
                val loginCallback = object : AuthListener {
                    // Both callbacks lead back to notifyFailure or notifyToken, so the createUser
                    // outcome reaches every registered listener. The result is observed on the
                    // Android main thread, so the callbacks run there.
                    override fun onError(message: String) {
                        notifyFailure(message)
                    }

                    override fun onToken(token: String) {
                        notifyToken(token)
                    }
                }

                // Create User
                api
                    .createUser(token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        UserCreatedConsumer(this, loginCallback, token),
                        UserCreateErrorConsumer(this, loginCallback),
                    )
            }
        } else {
            logger.logWarning("AuthManager", task.exception)
            val message = task.exception?.message ?: "Failed to get id token"
            notifyFailure(message)
        }
    }

    /**
     * Delivers the error to each registered listener, skipping null entries. It then clears the
     * list and resets loading in the same lock block, so the next subscriber starts a new sign-in
     * instead of waiting on one that has finished.
     */
    fun notifyFailure(message: String) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener?.onError(message)
            }
            loading = false
            listeners.clear()
        }
    }

    /**
     * Token counterpart of notifyFailure with the same order. Clearing the list right after the
     * calls means each registered listener hears at most one result.
     */
    fun notifyToken(token: String) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener?.onToken(token)
            }
            loading = false
            listeners.clear()
        }
    }

    /**
     * email/passwordで認証をします。なければanonymousログイン。
     * @return Exception無し ... 認証完了のTask
     * Exception有り ... エラー
     */
    fun signIn(): Task<AuthResult> {
        val mailAddress = userPreferences.mailAddress
        val password = userPreferences.password
        // Both values must be non-empty: an email stored without a password still falls back to
        // anonymous sign-in.
        val hasCredential: Boolean = mailAddress.isNotEmpty() && password.isNotEmpty()
        return if (hasCredential) {
            firebaseAuth.signInWithEmailAndPassword(mailAddress, password)
        } else {
            firebaseAuth.signInAnonymously()
        }
    }

    /**
     * email/password のアカウント保持の有無を返します。
     * @return true ... アカウントあり
     * false ... アカウント無し
     */
    fun hasCredentials(): Boolean {
        return userPreferences.mailAddress.isNotEmpty() && userPreferences.password.isNotEmpty()
    }

    val currentUser: NorlaliaUser
        get() = NorlaliaUser(
            id = userPreferences.userId,
            name = userPreferences.userName,
            account = userPreferences.userAccount,
            text = userPreferences.userProfileText,
            url = userPreferences.userProfileUrl,
            headerImageUrl = userPreferences.userHeaderImageUrl,
            profileImageUrl = userPreferences.userProfileImageUrl,
            shareUrl = userPreferences.userShareUrl,
            followedCount = userPreferences.userFollowedCount,
            followerCount = userPreferences.userFollowerCount,
            isVerified = userPreferences.isUserVerified,
            birthDate = userPreferences.userBirthDateString,
            createdAt = userPreferences.userCreatedAt
        )

    /**
     * Overwrites every stored profile field with the API user. Storing user.id here is what lets
     * onIdTokenResult skip createUser on later sign-ins once that id is above 0.
     */
    fun saveUser(user: NorlaliaUser) {
        userPreferences.userId = user.id
        userPreferences.userName = user.name
        userPreferences.userProfileImageUrl = user.profileImageUrl
        userPreferences.userHeaderImageUrl = user.headerImageUrl
        userPreferences.userAccount = user.account
        userPreferences.userProfileUrl = user.url
        userPreferences.userProfileText = user.text
        userPreferences.userShareUrl = user.shareUrl
        userPreferences.userFollowedCount = user.followedCount
        userPreferences.userFollowerCount = user.followerCount
        userPreferences.isUserVerified = user.isVerified
        userPreferences.userBirthDateString = user.birthDate
        userPreferences.userCreatedAt = user.createdAt
        userPreferences.isPremium = user.isPremium
    }


    /**
     * 認証用のリスナー
     */
    interface AuthListener {
        fun onError(message: String)
        fun onToken(token: String)
    }

    /**
     * 認証用のコールバック
     */
    interface AuthStateListener {
        fun onFailure(error: String)
        fun onError(error: String, networkError: Boolean)
        fun onToken(token: String)
    }
}
