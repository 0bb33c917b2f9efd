/*
 * Converts a news payload into a News entity, trimming text and setting a missing date to epoch
 * time zero. The content goes through mapContent, which reads the last login from
 * SessionRepository and rewrites matching group links with login and hash query parameters.
 * createGroupHash builds the signed text, and createMd5Hash turns it into the hash.
 */
package ru.brirolor.meetup.network.mapper

import android.net.Uri
import android.util.Patterns
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import ru.brirolor.meetup.entity.News
import ru.brirolor.meetup.network.model.ApiNews
import ru.brirolor.meetup.repository.SessionRepository

class NewsMapper(private val sessionRepository: SessionRepository) {

    companion object {
        private const val projectCaptionMd5Hash = "GROUP_HASH_SECRET_PLACEHOLDER"
    }

    /**
     * Android's web URL pattern, used to find every link in the trimmed content.
     */
    private val urlPattern = Patterns.WEB_URL.toRegex()

    fun map(source: ApiNews): News = News().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        it.date = source.date ?: Date(0L)
        it.title = (source.title ?: "").trim()
        it.content = mapContent(source)
    }

    // Group links in the content get the user's login and a signature hash appended
    private fun mapContent(news: ApiNews): String {
        val content = (news.content ?: "").trim()

        val urls = urlPattern.findAll(content).toList().map { it.value }
        if (urls.isNotEmpty()) {
            val login = sessionRepository.lastLogin
            // If no login is stored, the content is returned unchanged, links included.
            if (login.isNotEmpty()) {
                // The host match ignores case. distinct stops a link that appears twice from being
                // rewritten twice, because replace already swaps every occurrence in one pass.
                return urls.filter { it.contains("groups.example", true) }.distinct().fold(content) { newsContent, url ->
                    val hash = createGroupHash(url, login, projectCaptionMd5Hash)
                    val authUrl = Uri.parse(url).buildUpon()
                            .appendQueryParameter("login", login)
                            .appendQueryParameter("hash", hash).toString()
                    newsContent.replace(url, authUrl)
                }
            }
        }

        return content
    }

    private fun createGroupHash(url: String, login: String, groupCode: String): String {
        // The signed text joins the link, the login and the fixed code with semicolons, in that
        // order.
        val authDataString = "$url;$login;$groupCode"
        return createMd5Hash(authDataString)
    }

    private fun createMd5Hash(authDataString: String): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(authDataString.toByteArray())
            // BigInteger drops leading zero bytes, so a digest that starts with 0x0a gives only 31
            // hex digits. padStart restores the fixed 32-character length. If MD5 is unavailable,
            // the hash is an empty string.
            BigInteger(1, md5.digest()).toString(16).padStart(32, '0')
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
