// Stand-in for Firebase Auth (firebase-auth is not served here; sign-in services are not rebuilt).
// signInWithCredential accepts a credential whose token the Google Sign-In or Facebook Login stand-in
// issued (standins.SignInAccounts) and signs in that account; any other credential fails the Task.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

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
        SignInAccounts.Account account = SignInAccounts.accountFor(credential.token);
        if (account == null || !credential.token.startsWith(credential.provider)) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = new FirebaseUser(account.email, account.displayName, account.emailVerified);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
