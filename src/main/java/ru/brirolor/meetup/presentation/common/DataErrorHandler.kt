/*
 * Turns failures into localized messages. Each handleX method picks a fallback string for its
 * operation and passes the throwable to handle(), which resolves the final string resource, logs
 * the throwable with that text through Timber and hands the text to an optional display callback.
 * createErrorMessage gives network, websocket and HTTP 403/401 errors fixed messages, so a
 * per-operation string shows only for other failures. Forbidden on enter and conflict on a
 * promotion request go through handleErrorInternal, which uses the given string as is.
 */
package ru.brirolor.meetup.presentation.common

import android.content.res.Resources
import android.support.annotation.StringRes
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLPeerUnverifiedException
import ru.brirolor.meetup.R
import ru.brirolor.meetup.extensions.isHttpBadRequest
import ru.brirolor.meetup.extensions.isHttpConflict
import ru.brirolor.meetup.extensions.isHttpForbidden
import ru.brirolor.meetup.extensions.isHttpNotFound
import ru.brirolor.meetup.extensions.isHttpUnauthorized
import ru.brirolor.meetup.network.websocket.exchange.WebsocketException
import ru.brirolor.meetup.network.websocket.exchange.WebsocketState
import timber.log.Timber

class DataErrorHandler constructor(private val resources: Resources) {
    companion object {
        private fun createErrorMessage(error: Throwable,
                                       messageResId: Int?): Int {
            // The first matching branch wins, so an IOException never reaches messageResId, and
            // the caller's string is only a fallback for errors none of the earlier checks
            // recognise.
            return when {
                // SocketTimeoutException and SSLPeerUnverifiedException both extend IOException,
                // so they are told apart inside this branch; any other IOException counts as a
                // broken connection.
                error is IOException -> when (error) {
                    is SocketTimeoutException -> R.string.error_connection_timeout
                    is SSLPeerUnverifiedException -> R.string.error_ssl_peer_unverified
                    else -> R.string.error_connection_broken
                }
                // Websocket errors in any other state fall through to the HTTP checks and then to
                // the fallback.
                error is WebsocketException && error.state == WebsocketState.DISCONNECTED ->
                    R.string.error_websockets_disconnected
                error is WebsocketException && error.state == WebsocketState.CONNECTING ->
                    R.string.error_websockets_connecting
                error.isHttpForbidden() -> R.string.error_access_forbidden
                error.isHttpUnauthorized() -> R.string.error_access_unauthorized
                // A null messageResId ends at the generic unknown-error string.
                messageResId != null -> messageResId
                else -> R.string.error_unknown
            }
        }
    }

    fun handle(throwable: Throwable,
               display: ((String) -> Unit)? = null,
               @StringRes messageResId: Int? = null) {
        val errorMessageRes: Int = createErrorMessage(throwable, messageResId)
        val errorMessage: String = resources.getString(errorMessageRes)

        Timber.e(throwable, errorMessage)

        // A failure inside the callback is logged at debug level and not rethrown, so reporting an
        // error cannot throw into the caller.
        try {
            display?.invoke(errorMessage)
        } catch (e: Throwable) {
            Timber.d(e, "Display error message failed")
        }
    }

    fun handleEnter(throwable: Throwable,
                    displayFunc: (String) -> Unit) {
        when {
            // Bypasses createErrorMessage, which would otherwise map forbidden to the generic
            // access-forbidden text.
            throwable.isHttpForbidden() -> handleErrorInternal(throwable, displayFunc, R.string.error_auth_only_internal)
            else -> handle(throwable, displayFunc)
        }
    }

    fun handleLogin(throwable: Throwable,
                    displayFunc: (String) -> Unit) {
        when {
            // createErrorMessage does not match bad request or not found, so these specific
            // strings reach the user. Other errors get the login failure string unless an earlier
            // rule in createErrorMessage applies.
            throwable.isHttpBadRequest() -> handle(throwable, displayFunc, R.string.error_auth_invalid_login_or_password_values)
            throwable.isHttpNotFound() -> handle(throwable, displayFunc, R.string.error_auth_invalid_login_or_password)
            else -> handle(throwable, displayFunc, R.string.error_auth_login)
        }
    }

    fun handleLogout(throwable: Throwable,
                     displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_auth_logout)
    }

    fun handleProfileModify(throwable: Throwable,
                            displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_profile_modify)
    }

    fun handleChatSend(throwable: Throwable,
                       displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_chat_send)
    }

    fun handleQuestResultSend(throwable: Throwable,
                              displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_quest_result_send)
    }

    fun handleReportVote(throwable: Throwable,
                         displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_slider_rate_change)
    }

    /**
     * Shares its message with handleReportVote.
     */
    fun handleReportQuestionVote(throwable: Throwable,
                                 displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_slider_rate_change)
    }

    fun handleReportQuestionSend(throwable: Throwable,
                                 displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_ask_question_send)
    }

    fun handlePromotionRequest(throwable: Throwable,
                               promotionsIds: ArrayList<String>,
                               displayFunc: (String) -> Unit) {
        when {
            // The singular string is used for exactly one id and the plural one for any other
            // size, including an empty list. Like handleEnter, this case skips createErrorMessage.
            throwable.isHttpConflict() ->
                handleErrorInternal(throwable,
                                    displayFunc,
                                    if (promotionsIds.size == 1) R.string.error_promotion_request_already
                                    else R.string.error_promotion_request_already_several)
            else -> handle(throwable, displayFunc, R.string.error_promotion_request_unknown)
        }
    }

    fun handleConsultationSend(throwable: Throwable,
                               displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_consultation_send)
    }

    fun handleConsultationLike(throwable: Throwable,
                               displayFunc: (String) -> Unit) {
        handle(throwable, displayFunc, R.string.error_consultation_like)
    }

    /**
     * Performs the same logging and display steps as handle(), but with the message fixed by the
     * caller instead of resolved from the error.
     */
    private fun handleErrorInternal(error: Throwable,
                                    display: ((String) -> Unit)?,
                                    @StringRes messageResId: Int) {
        val errorMessage: String = resources.getString(messageResId)

        Timber.e(error, errorMessage)

        try {
            display?.invoke(errorMessage)
        } catch (e: Throwable) {
            Timber.d(e, "Display error message failed")
        }
    }
}
