// Stand-in for the Facebook SDK's AccessToken: the token of a login, which the Firebase Auth stand-in
// accepts (it was issued through standins.SignInAccounts).
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() { return token; }

    @Override
    public String toString() {
        return "{AccessToken user:" + userId + "}";
    }
}
