// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): a user of the
// in-memory FirebaseAuth stand-in. The ID token is an opaque string that the local API server
// (stubs/apiserver) accepts once POST /users/create has registered it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private String token;
    String email;
    String password;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    /**
     * One token per user, also on forceRefresh: the local API server knows a token only from the
     * POST /users/create that registered it.
     */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (token == null) {
            token = "idtoken-" + uid + "-" + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** Gives the anonymous account an e-mail/password credential; the uid stays. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        synchronized (auth) {
            if (credential.email == null || credential.email.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (auth.accounts.containsKey(credential.email)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            if (email != null) auth.accounts.remove(email);
            email = credential.email;
            password = credential.password;
            auth.accounts.put(email, this);
            return Tasks.forResult(new AuthResult(this));
        }
    }

    public Task<Void> updateEmail(String newEmail) {
        synchronized (auth) {
            if (newEmail == null || newEmail.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            FirebaseUser other = auth.accounts.get(newEmail);
            if (other != null && other != this) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            if (email != null) auth.accounts.remove(email);
            email = newEmail;
            auth.accounts.put(email, this);
            return Tasks.forResult(null);
        }
    }

    public Task<Void> updatePassword(String newPassword) {
        synchronized (auth) {
            if (newPassword == null || newPassword.length() < 6) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid."));
            }
            password = newPassword;
            return Tasks.forResult(null);
        }
    }
}
