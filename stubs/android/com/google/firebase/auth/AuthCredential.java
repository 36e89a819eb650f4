// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served here; sign-in services are not
// rebuilt): the provider of a Google or Facebook sign-in.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
