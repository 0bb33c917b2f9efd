/*
 * Keeps the signed-in user's session in ProtectedPreferences: user id and its hash, last login,
 * token type, access and refresh tokens, current conference and previous push token. Each property
 * reads or writes one key from the companion object on every access, with nothing held in fields.
 * Setting userId also stores a SHA-256 hash of it, and nullable setters store an empty string for
 * null.
 */
package ru.brirolor.meetup.repository

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SessionRepository(private val preferences: ProtectedPreferences) {

    var userId: String
        get() = preferences.getString(USER_ID)
        @Throws(NoSuchAlgorithmException::class)
        set(value) {
            // The hash is computed first, so if SHA-256 is unavailable the setter throws before
            // either key is written.
            val hash = value.getUserIdSha256Hash()
            preferences.putString(USER_ID, value)
            preferences.putString(USER_ID_HASH, hash)
        }

    var lastLogin: String
        get() = preferences.getString(USER_LAST_LOGIN)
        set(value) {
            preferences.putString(USER_LAST_LOGIN, value)
        }

    val userIdHash: String?
        get() = preferences.getString(USER_ID_HASH)

    var tokenType: String?
        get() {
            return preferences.getString(USER_TOKEN_TYPE)
        }
        set(value) = preferences.putString(USER_TOKEN_TYPE, value ?: "")

    var accessToken: String?
        get() {
            return preferences.getString(USER_ACCESS_TOKEN)
        }
        set(value) = preferences.putString(USER_ACCESS_TOKEN, value ?: "")

    /**
     * The refresh token is only written here, never read; null is stored as an empty string.
     */
    fun setRefreshToken(value: String?) = preferences.putString(USER_REFRESH_TOKEN, value ?: "")

    var conferenceId: String
        get() {
            return preferences.getString(USER_CONFERENCE_ID)
        }
        set(value) = preferences.putString(USER_CONFERENCE_ID, value)

    var oldPushToken: String
        get() = preferences.getString(USER_OLD_PUSH_TOKEN)
        set(value) {
            preferences.putString(USER_OLD_PUSH_TOKEN, value)
        }

    // Hex-encoded SHA-256 of the id without dashes; empty for ids shorter than 32 characters
    @Throws(NoSuchAlgorithmException::class)
    private fun String.getUserIdSha256Hash(): String {
        // For example, a 36-character UUID with four dashes becomes 32 characters and is hashed;
        // anything shorter after stripping dashes gets an empty hash.
        val source = replace("-", "")
        if (source.length < 32) return ""
        val digest = MessageDigest.getInstance("SHA-256")
        val encodedBytes = digest.digest(source.toByteArray())
        // Each of the 32 digest bytes, negative ones included, becomes two lowercase hex digits,
        // giving a 64-character string.
        return encodedBytes.fold(StringBuilder()) { sb, it -> sb.append("%02x".format(it)) }.toString()
    }

    companion object {
        private const val USER_ID = "user_id"
        private const val USER_ID_HASH = "user_id_hash"
        private const val USER_LAST_LOGIN = "user_last_login"
        private const val USER_TOKEN_TYPE = "user_token_type"
        private const val USER_ACCESS_TOKEN = "user_access_token"
        private const val USER_REFRESH_TOKEN = "user_refresh_token"
        private const val USER_CONFERENCE_ID = "user_conference_id"
        private const val USER_OLD_PUSH_TOKEN = "user_old_push_token"
    }
}
