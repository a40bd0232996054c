// Stand-in for com.google.firebase.auth.FirebaseAuthException and its kinds (firebase-auth is not
// served): the failures the FirebaseAuth stand-in reports, each with an error code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
