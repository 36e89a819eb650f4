// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth needs Google Play services; sign-in
// services are not rebuilt). The account that the sign-in sheet returns is the one a test or the host
// runner put in standins.SignInAccounts.google; none means the user cancelled, which fails the Task with
// an ApiException (CommonStatusCodes.CANCELED), as the app's onActivityResult already handles.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standins.SignInAccounts;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        SignInAccounts.Account account = SignInAccounts.google;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "sign-in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(account.email));
    }
}
