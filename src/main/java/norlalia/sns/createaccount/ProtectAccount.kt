package norlalia.sns.createaccount

import app.auth.AuthManager
import app.auth.EmailSignInListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import io.reactivex.rxjava3.core.Single

/**
 * Signs in (the anonymous account when no address is stored yet) and links the e-mail credential
 * to it; EmailSignInListener and CredentialListener store the address and emit the new token.
 */
fun AuthManager.protectAccount(email: String?, password: String?): Single<String> =
    Single.create { emitter ->
        @Suppress("UNCHECKED_CAST")
        signIn().addOnCompleteListener(EmailSignInListener(emitter, email, password, this) as OnCompleteListener<AuthResult>)
    }
