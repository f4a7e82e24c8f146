// Stand-in backend handlers for login by phone (MsisdnAuthenticator: a captcha picture as SVG, the
// SMS code sent once the captcha is right, the code's check, sign-up) and the user's profile (User
// getProfile, updateProfile). Users start from stubs/data/backend/users.json; codes and users are
// kept in the backend's state. A test reads what the user would see with captcha() and smsCode().
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No captcha service or SMS gateway is involved: the captcha text and the SMS code are only kept
 * in the backend's state, where captcha() and smsCode() let a test read what a real user would see
 * or receive.
 */
public final class LoginHandlers {

    private static final String LETTERS = "ABCDEFGHJKLMNPRSTUVXYZ23456789";
    private static final Random RANDOM = new Random();

    /** The users by id, read from users.json on first use. */
    @SuppressWarnings("unchecked")
    public static Map<String, JsonObject> users(Backend backend) {
        return (Map<String, JsonObject>) backend.state.computeIfAbsent("users", k -> {
            Map<String, JsonObject> users = new ConcurrentHashMap<>();
            for (JsonElement e : Backend.data("users.json").getAsJsonArray()) {
                users.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject());
            }
            return users;
        });
    }

    /** The text drawn in the number's last captcha picture. */
    public static String captcha(Backend backend, String msisdn) {
        return backend.<String>map("captchas").get(msisdn);
    }

    /** The SMS code last sent to the number. */
    public static String smsCode(Backend backend, String msisdn) {
        return backend.<String>map("smsCodes").get(msisdn);
    }

    static void register(Backend backend) {
        backend.on("MsisdnAuthenticator", null, call -> {
            String msisdn = call.str("msisdn");
            if (msisdn == null || !msisdn.matches("\\d{8,15}")) throw new Backend.Failure(400, "Invalid phone number");
            String text = random(LETTERS, 5);
            backend.map("captchas").put(msisdn, text);
            return svg(text);
        });
        backend.on("MsisdnAuthenticator", "sendOtp", call -> {
            // a captcha is good for one try
            String drawn = backend.<String>map("captchas").remove(call.id);
            if (drawn == null || !drawn.equalsIgnoreCase(call.str("captcha"))) {
                throw new Backend.Failure(400, "The code in the picture is wrong");
            }
            backend.map("smsCodes").put(call.id, random("0123456789", 6));
            return new JsonObject();
        });
        backend.on("MsisdnAuthenticator", "validateOtp", call -> {
            String sent = backend.<String>map("smsCodes").get(call.id);
            if (sent == null || !sent.equals(call.str("otp"))) throw new Backend.Failure(400, "The SMS code is wrong");
            backend.map("smsCodes").remove(call.id);
            JsonObject answer = new JsonObject();
            for (JsonObject user : users(backend).values()) {
                if (call.id.equals(user.get("phoneNumber").getAsString())) {
                    answer.addProperty("token", backend.customToken(user.get("userId").getAsString()));
                    return answer;
                }
            }
            String signupToken = UUID.randomUUID().toString();
            backend.map("signupTokens").put(signupToken, call.id);
            answer.addProperty("token", signupToken);
            answer.addProperty("isNewUser", true);
            return answer;
        });
        backend.on("MsisdnAuthenticator", "register", call -> {
            String signupToken = call.str("signupToken");
            if (signupToken == null || !call.id.equals(backend.map("signupTokens").get(signupToken))) {
                throw new Backend.Failure(401, "Verify the phone number first");
            }
            if (!"true".equals(call.str("acceptTerm"))) throw new Backend.Failure(400, "The terms of use must be accepted");
            backend.map("signupTokens").remove(signupToken);
            JsonObject user = new JsonObject();
            String userId = "u-" + UUID.randomUUID();
            user.addProperty("userId", userId);
            user.addProperty("phoneNumber", call.id);
            user.addProperty("firstName", call.str("firstName"));
            user.addProperty("lastName", call.str("lastName"));
            user.addProperty("email", call.str("email"));
            user.addProperty("acceptedKVKK", true);
            user.addProperty("acceptedTerms", true);
            user.addProperty("receivePromotionalContent", "true".equals(call.str("commercial")));
            users(backend).put(userId, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", backend.customToken(userId));
            return answer;
        });
        backend.on("User", "getProfile", call -> profile(backend, call));
        backend.on("User", "updateProfile", call -> {
            JsonObject user = profile(backend, call);
            for (String field : new String[] {"firstName", "lastName", "email"}) {
                if (call.str(field) != null) user.addProperty(field, call.str(field));
            }
            for (String flag : new String[] {"acceptedKVKK", "acceptedTerms", "receivePromotionalContent"}) {
                if (call.body.has(flag)) user.add(flag, call.body.get(flag));
            }
            return user;
        });
    }

    /** The caller's own user. */
    private static JsonObject profile(Backend backend, Backend.Call call) {
        if (!call.userId().equals(call.id)) throw new Backend.Failure(403, "Not your profile");
        JsonObject user = users(backend).get(call.id);
        if (user == null) throw new Backend.Failure(404, "No such user");
        return user;
    }

    private static String random(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return text.toString();
    }

    /** The captcha picture: each letter turned a little, crossed by two lines. */
    private static String svg(String text) {
        StringBuilder svg = new StringBuilder(
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"150\" height=\"50\" viewBox=\"0 0 150 50\">"
                        + "<rect width=\"150\" height=\"50\" fill=\"#F2F2F2\"/>");
        for (int i = 0; i < text.length(); i++) {
            int x = 15 + i * 26;
            svg.append(String.format("<text x=\"%d\" y=\"34\" font-size=\"26\" fill=\"#1A237E\" transform=\"rotate(%d %d 26)\">%s</text>",
                    x, RANDOM.nextInt(41) - 20, x, text.charAt(i)));
        }
        for (int i = 0; i < 2; i++) {
            svg.append(String.format("<line x1=\"0\" y1=\"%d\" x2=\"150\" y2=\"%d\" stroke=\"#888888\"/>",
                    RANDOM.nextInt(50), RANDOM.nextInt(50)));
        }
        return svg.append("</svg>").toString();
    }
}
