// Stands in for the app's own API (ApiUtilsCdac): sign-in, sessions, profile, the reference lists and the settings
// pages (login, verifyotp, emailLogin, verifyMobile, get*type, updateProfile, getProfile, deRegister,
// settings?type=).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Kind;
import stubserver.StubServer.Reply;
import stubserver.StubServer.User;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    /**
     * Accepts only ten digits whose first digit is 6 to 9. Anything else fails with the same
     * message the app shows.
     */
    static String mobile(StubServer.Request r) {
        String mobile = r.opt("mobile_number", "");
        if (!mobile.matches("[6-9][0-9]{9}")) throw new Failure("Please enter a valid mobile number");
        return mobile;
    }

    static void register(StubServer s) {
        s.on("cdac/login", Kind.OPEN, r -> {
            s.sendOtp(mobile(r));
            return status("OTP sent to your mobile number");
        });

        s.on("cdac/verifyotp", Kind.OPEN, r -> {
            String mobile = mobile(r);
            // The code from sendOtp is kept per number until it is verified, and it is removed on
            // success so it cannot be used twice.
            String sent = s.otps.get(mobile);
            if (sent == null) throw new Failure("No OTP was sent to this number, please request one");
            // The two codes are compared as numbers, so "0123" sent and 123 entered still match.
            if (Integer.parseInt(sent) != (int) r.num("otp")) throw new Failure("Invalid OTP");
            s.otps.remove(mobile);
            // A number claimed through verifyMobile joins the account that asked for it. Otherwise
            // the user is looked up by mobile with true, and the result is used without a null
            // check.
            Integer joining = s.pendingMobiles.remove(mobile);
            User user = joining != null ? s.userById(joining) : null;
            if (user == null) user = s.userByMobile(mobile, true);
            user.mobile = mobile;
            s.newToken(user);
            JsonObject out = user.toJson();
            out.addProperty("userid", String.valueOf(user.userid));
            // The reply carries the OTP that was verified, as a number.
            out.addProperty("otp", Integer.parseInt(sent));
            return out;
        });

        s.on("cdac/emailLogin", Kind.OPEN, r -> {
            String email = r.opt("email_id", "");
            if (!email.contains("@")) throw new Failure("Invalid e-mail address");
            // A request without is_verified, or with it false, is refused before any user is
            // looked up.
            if (!r.json.has("is_verified") || !r.json.get("is_verified").getAsBoolean())
                throw new Failure("The e-mail address is not verified");
            User user = s.userByEmail(email, true);
            user.is_logged_email = true;
            s.newToken(user);
            return user.toJson();
        });

        s.on("cdac/verifyMobile", Kind.SEALED, r -> {
            String mobile = mobile(r);
            User owner = s.userByMobile(mobile, false);
            // The number may already belong to the caller, but not to any other account. The false
            // passed here is why the null case is checked.
            if (owner != null && owner != r.user) throw new Failure("This mobile number belongs to another account");
            s.pendingMobiles.put(mobile, r.user.userid);
            s.sendOtp(mobile);
            JsonObject out = status("OTP sent to your mobile number");
            out.addProperty("otp", "");
            return out;
        });

        s.on("cdac/getVehicletype", Kind.SEALED, r -> s.list("vehicle_types"));
        s.on("cdac/getCallertype", Kind.SEALED, r -> s.list("caller_types"));
        s.on("cdac/getAccidenttype", Kind.SEALED, r -> s.list("accident_types"));
        s.on("cdac/getComplainttype", Kind.SEALED, r -> s.list("complaint_types"));

        s.on("cdac/updateProfile", Kind.SEALED, r -> {
            User u = r.user;
            String name = r.opt("name", "").trim();
            if (name.isEmpty()) throw new Failure("Please enter your name");
            // mobile(r) runs before any field is written, so an invalid number fails the request
            // with the profile unchanged.
            if (r.json.has("mobile_number")) u.mobile = mobile(r);
            if (r.json.has("emergency_number")) u.emergency_number = r.opt("emergency_number", null);
            if (r.json.has("emailid")) u.emailid = r.opt("emailid", "");
            u.name = name;
            u.vehicletype = r.opt("vehicletype", u.vehicletype);
            u.city = r.opt("city", u.city);
            // notification is parsed as a double and truncated, so "1.0" gives 1. When it is
            // absent, the current value is kept.
            u.notification = (int) Double.parseDouble(r.opt("notification", String.valueOf(u.notification)));
            u.fcm_token = r.opt("fcm_token", u.fcm_token);
            if (r.json.has("is_logged_email")) u.is_logged_email = r.json.get("is_logged_email").getAsBoolean();
            u.profile_completed = 1;
            return u.toJson();
        });

        s.on("cdac/getProfile", Kind.SEALED, r -> {
            // A userid may be sent, but it must name the caller's own account. Any other userid,
            // or one that is unknown, fails with "No such user".
            User u = r.json.has("userid") ? s.userById((int) r.num("userid")) : r.user;
            if (u == null || u != r.user) throw new Failure("No such user");
            JsonObject out = status("Profile details");
            out.add("profile_details", u.toJson());
            return out;
        });

        s.on("cdac/deRegister", Kind.SEALED, r -> {
            // Removes the caller's token from the token map.
            s.tokens.remove(r.user.api_token);
            return status("Signed out");
        });

        s.on("cdac/settings", Kind.PLAIN, r -> {
            // When type is missing, the key looked up is the string "null". A page that is not
            // found gets a 404 HTML page instead of a JSON failure.
            JsonElement page = s.data.getAsJsonObject("pages").get(String.valueOf(r.query.get("type")));
            if (page == null) return new Reply(404, "text/html", "<html><body><p>No such page.</p></body></html>");
            return new Reply(200, "text/html", page.getAsString());
        });
    }

    /**
     * Builds the shared success shape used by several handlers: status 1 and a message.
     */
    static JsonObject status(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("message", message);
        return out;
    }
}
