// Stand-in for Firebase Remote Config's settings (firebase-config is not served here). The stand-in
// FirebaseRemoteConfig asks the stub server on every fetch, so the interval is not kept.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {}

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
