// Not a library class: the holder through which a run hands the sign-in stand-ins (Google Sign-In,
// Facebook Login, Firebase Auth) the account the user would pick. Sign-in services are not rebuilt: a test
// or the host runner sets `google` / `facebook` before the user taps the button; null means the user
// cancels. The Google and Facebook stand-ins issue a token for the account they sign in, and the Firebase
// Auth stand-in accepts only tokens issued here.
package standins;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SignInAccounts {
    public static final class Account {
        public final String email;
        public final String displayName;
        public final boolean emailVerified;

        public Account(String email, String displayName, boolean emailVerified) {
            this.email = email;
            this.displayName = displayName;
            this.emailVerified = emailVerified;
        }

        public Account(String email, String displayName) {
            this(email, displayName, true);
        }
    }

    /** The Google account chosen in the sign-in sheet; null = the user cancels. */
    public static volatile Account google;
    /** The Facebook account that logs in; null = the user cancels. */
    public static volatile Account facebook;

    private static final Map<String, Account> TOKENS = new HashMap<>();

    private SignInAccounts() {}

    /** A new token for the account, as the identity provider would issue on sign-in. */
    public static synchronized String issueToken(String provider, Account account) {
        String token = provider + "-" + UUID.randomUUID();
        TOKENS.put(token, account);
        return token;
    }

    /** The account a token was issued for, or null for an unknown token. */
    public static synchronized Account accountFor(String token) {
        return token == null ? null : TOKENS.get(token);
    }
}
