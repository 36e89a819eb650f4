// Not a library class: the holder through which a run hands the sign-in stand-ins (Google Sign-In,
// Facebook Login, Firebase Auth) the account the user would pick. Sign-in services are not rebuilt: a test
// or the host runner sets `google` / `facebook` before the user taps the button; null means the user
// cancels. The Firebase Auth stand-in signs in the account of the credential's provider.
package standins;

public final class SignInAccounts {
    public static final class Account {
        public final String email;
        public final String displayName;

        public Account(String email, String displayName) {
            this.email = email;
            this.displayName = displayName;
        }
    }

    /** The Google account chosen in the sign-in sheet; null = the user cancels. */
    public static volatile Account google;
    /** The Facebook account that logs in; null = the user cancels. */
    public static volatile Account facebook;

    private SignInAccounts() {}
}
