package unnamed

/** The signed-in user, read from the userId claim of the stored session token. */
object UserSession {

    class User(private val userId: String) {
        fun userId(): String = userId
    }

    val userId: String?
        get() = currentUser()?.userId()

    /** The user's role: the roleId claim, when the token has one. */
    val roleId: String?
        get() = SessionPrefs.readToken()?.let { com.auth0.android.jwt.JWT(it).getClaim("roleId").asString() }

    fun currentUser(): User? {
        val token = SessionPrefs.readToken() ?: return null
        if (JwtUtils.isAnonymous(token) == true) return null
        return JwtUtils.getUserId(token)?.let { User(it) }
    }
}
