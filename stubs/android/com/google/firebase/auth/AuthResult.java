// Stand-in for Firebase Auth's AuthResult: the outcome of signInWithCredential.
package com.google.firebase.auth;

public final class AuthResult {
    final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
