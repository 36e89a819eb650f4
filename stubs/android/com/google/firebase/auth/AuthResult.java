// Stand-in for Firebase Auth's AuthResult: the outcome of signInWithCredential.
package com.google.firebase.auth;

public final class AuthResult {
}
