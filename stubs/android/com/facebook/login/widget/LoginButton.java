// Stand-in for the Facebook SDK's LoginButton (Facebook Login is a sign-in service, not rebuilt), used in
// activity_login. A tap first runs the app's own click listener, then logs in with the account that a test
// or the host runner put in standins.SignInAccounts.facebook: the registered FacebookCallback gets
// onSuccess with an access token for it, or onCancel when there is none (on the main looper, as the login
// sheet's answer would come back).
package com.facebook.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import standins.SignInAccounts;

public class LoginButton extends Button {
    private OnClickListener externalListener;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyle);
        if (getText() == null || getText().length() == 0) setText("Continue with Facebook");
        setBackgroundColor(Color.rgb(0x18, 0x77, 0xF2));
        setTextColor(Color.WHITE);
        super.setOnClickListener(v -> {
            if (externalListener != null) externalListener.onClick(v);
            logIn();
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        externalListener = listener;
    }

    public void setReadPermissions(String... permissions) {}

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void logIn() {
        SignInAccounts.Account account = SignInAccounts.facebook;
        FacebookCallback<LoginResult> target = callback;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                target.onCancel();
            } else {
                target.onSuccess(new LoginResult(new AccessToken(account.email)));
            }
        });
    }
}
