// Stand-in for Firebase Auth's FirebaseUser: the account signed in through the stand-in FirebaseAuth
// (its e-mail counts as verified).
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String email;
    private final String displayName;

    FirebaseUser(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public boolean isEmailVerified() { return true; }
}
