// Stand-in for Firebase Auth (firebase-auth is not served here; sign-in services are not rebuilt).
// signInWithCredential signs in the account that the run set for the credential's provider
// (standins.SignInAccounts.google or .facebook).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standins.SignInAccounts;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        SignInAccounts.Account account =
                credential.provider.equals("google.com") ? SignInAccounts.google : SignInAccounts.facebook;
        currentUser = new FirebaseUser(account.email, account.displayName);
        return Tasks.forResult(new AuthResult());
    }
}
