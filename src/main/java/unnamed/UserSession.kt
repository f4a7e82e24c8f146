package unnamed

/** The signed-in user, read from the userId claim of the stored session token. */
object UserSession {

    class User(private val userId: String) {
        fun userId(): String = userId
    }

    fun currentUser(): User? {
        val token = SessionPrefs.readToken() ?: return null
        if (JwtUtils.isAnonymous(token) == true) return null
        return JwtUtils.getUserId(token)?.let { User(it) }
    }
}
