// Stand-in backend handlers for the device's push token: registered for the device, updated for
// the signed-in user; kept in the backend's state.
package stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SessionHandlers {

    @SuppressWarnings("unchecked")
    static Map<String, String> tokens(Backend backend, String kind) {
        return (Map<String, String>) backend.state.computeIfAbsent(kind, k -> new ConcurrentHashMap<String, String>());
    }

    static void register(Backend backend) {
        backend.on("Push", "register", call -> {
            String token = call.str("pushToken");
            if (token == null || token.isEmpty()) throw new Backend.Failure(400, "pushToken is missing");
            tokens(backend, "pushTokens").put(token, call.language == null ? "" : call.language);
            return null;
        });
        backend.on("User", "updatePushToken", call -> {
            if (!call.userId().equals(call.id)) throw new Backend.Failure(403, "Not your profile");
            tokens(backend, "userPushTokens").put(call.id, call.str("pushToken"));
            return null;
        });
    }
}
