// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served here; sign-in services are not
// rebuilt): the provider and the token that a Google or Facebook sign-in gave.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
