// Stand-in for the Facebook SDK's AccessToken: the token of a login. No token is issued here: the user id
// stands in for it.
package com.facebook;

public final class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getToken() { return userId; }

    @Override
    public String toString() {
        return "{AccessToken user:" + userId + "}";
    }
}
