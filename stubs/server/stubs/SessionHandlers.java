// Stand-in backend handlers for the device's push token: registered for the device, updated for
// the signed-in user; kept in the backend's state.
package stubs;

final class SessionHandlers {

    static void register(Backend backend) {
        backend.on("Push", "register", call -> {
            String token = call.str("pushToken");
            if (token == null || token.isEmpty()) throw new Backend.Failure(400, "pushToken is missing");
            backend.map("pushTokens").put(token, call.language == null ? "" : call.language);
            return null;
        });
        backend.on("User", "updatePushToken", call -> {
            if (!call.userId().equals(call.id)) throw new Backend.Failure(403, "Not your profile");
            backend.map("userPushTokens").put(call.id, call.str("pushToken"));
            return null;
        });
    }
}
