// Stand-in for com.google.firebase.auth.EmailAuthProvider (firebase-auth is not served).
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}
