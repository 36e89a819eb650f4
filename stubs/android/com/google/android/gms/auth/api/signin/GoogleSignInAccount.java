// Stand-in for Google Sign-In's GoogleSignInAccount: the account the run handed in
// (standins.SignInAccounts.google), with the ID token the Firebase Auth stand-in accepts.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() { return id; }
    public String getIdToken() { return idToken; }
}
