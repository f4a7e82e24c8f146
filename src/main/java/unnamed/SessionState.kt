package unnamed

/** Where the client's session stands: no token yet, an anonymous token, or a signed-in user's. */
enum class SessionState { SIGNED_OUT, ANONYMOUS, SIGNED_IN }
