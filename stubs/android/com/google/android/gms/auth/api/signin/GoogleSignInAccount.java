// Stand-in for Google Sign-In's GoogleSignInAccount: the account the run handed in
// (standins.SignInAccounts.google). No ID token is issued here: the account's id stands in for it.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public String getIdToken() { return id; }
}
