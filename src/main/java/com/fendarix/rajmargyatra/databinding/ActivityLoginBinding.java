/*
 * Binds activity_login without data binding. bind looks up eight required views under the root in
 * a fixed order and wraps them, with the root cast to ScrollView, in an immutable holder. Both
 * inflate overloads inflate the layout and pass the root straight to bind, so the lookup rules and
 * failures are the same whichever entry point is used.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;
import com.facebook.login.widget.LoginButton;

/**
 * View binding for activity_login: the mobile number, the OTP button, Google and Facebook sign-in, terms and policy.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as ScrollView, so callers can hand it to
     * setContentView without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LoginButton btnFacebookLoginbtn;

    @NonNull
    public final Button btnGoogleLogin;

    @NonNull
    public final Button getBtn;

    @NonNull
    public final EditText phoneEdtTxt;

    @NonNull
    public final TextView txtLogin;

    @NonNull
    public final TextView txtOr;

    @NonNull
    public final TextView txtPolicy;

    @NonNull
    public final TextView txtTerms;

    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull LoginButton btnFacebookLoginbtn, @NonNull Button btnGoogleLogin, @NonNull Button getBtn, @NonNull EditText phoneEdtTxt, @NonNull TextView txtLogin, @NonNull TextView txtOr, @NonNull TextView txtPolicy, @NonNull TextView txtTerms) {
        this.rootView = rootView;
        this.btnFacebookLoginbtn = btnFacebookLoginbtn;
        this.btnGoogleLogin = btnGoogleLogin;
        this.getBtn = getBtn;
        this.phoneEdtTxt = phoneEdtTxt;
        this.txtLogin = txtLogin;
        this.txtOr = txtOr;
        this.txtPolicy = txtPolicy;
        this.txtTerms = txtTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the parent
        // supplies layout params but the returned view is this layout's own root; addView then
        // attaches it. Passing attachToParent true with a null parent fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the view it
        // was looking for, which skips the return. Example: if txt_or is absent, the first five
        // lookups succeed and the exception names txt_or, even when txt_policy and txt_terms are
        // missing too.
        missingId: {
            id = R.id.btn_facebook_loginbtn;
            LoginButton btnFacebookLoginbtn = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebookLoginbtn == null) {
                break missingId;
            }

            id = R.id.btn_google_login;
            Button btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin == null) {
                break missingId;
            }

            id = R.id.getBtn;
            Button getBtn = ViewBindings.findChildViewById(rootView, id);
            if (getBtn == null) {
                break missingId;
            }

            id = R.id.phone_edt_txt;
            EditText phoneEdtTxt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdtTxt == null) {
                break missingId;
            }

            id = R.id.txt_login;
            TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtLogin == null) {
                break missingId;
            }

            id = R.id.txt_or;
            TextView txtOr = ViewBindings.findChildViewById(rootView, id);
            if (txtOr == null) {
                break missingId;
            }

            id = R.id.txt_policy;
            TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicy == null) {
                break missingId;
            }

            id = R.id.txt_terms;
            TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails here with ClassCastException, after all eight
            // lookups have passed.
            return new ActivityLoginBinding((ScrollView) rootView, btnFacebookLoginbtn, btnGoogleLogin, getBtn, phoneEdtTxt, txtLogin, txtOr, txtPolicy, txtTerms);
        }
        // getResourceName gives the package:type/name form of the failing id, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
