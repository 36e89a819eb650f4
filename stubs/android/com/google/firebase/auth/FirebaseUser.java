// Stand-in for Firebase Auth's FirebaseUser: the account signed in through the stand-in FirebaseAuth.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String email;
    private final String displayName;
    private final boolean emailVerified;

    FirebaseUser(String email, String displayName, boolean emailVerified) {
        this.email = email;
        this.displayName = displayName;
        this.emailVerified = emailVerified;
    }

    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public boolean isEmailVerified() { return emailVerified; }
}
