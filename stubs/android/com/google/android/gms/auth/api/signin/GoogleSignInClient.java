// Stand-in for Google Sign-In's GoogleSignInClient. getSignInIntent() is the intent of the account sheet;
// the app starts it for a result, and the run (a test, or the host runner) hands that result back to the
// activity (under Robolectric: shadowOf(activity).receiveResult(...)); the account it stands for is the
// one in standins.SignInAccounts.google when the result is read.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }

    /** Ends the app's Google session; the account stays on the device. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
