/*
 * Drives both login screens through data-bound observable fields. login() picks the events or
 * conference flow from the feature flags. Each flow runs an Rx chain that toggles isLoading around
 * the request. On success it navigates with the router, while failures go to the error handler,
 * which reports through router::showSystemMessage.
 */
package ru.brirolor.meetup.presentation.login

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.meetup.extensions.isEmailFormat
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

class LoginViewModel(
    private val router: Router,
    private val conferenceId: String,
    private val authInteractor: AuthInteractor,
    private val userInteractor: UserInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val featureInteractor: FeatureInteractor,
    private val reportNotificationInteractor: ReportNotificationInteractor
) : BaseViewModel() {

    val isLoading = ObservableBoolean()
    val login = ObservableField<String>()
    val password = ObservableField<String>()
    val loginError = ObservableField<String>()

    init {
        // Prefills the email field with the last used login.
        login.set(authInteractor.lastLogin)
    }

    /**
     * isEvents is checked first, so it wins if both flags are set. If neither is set, the
     * exception returned by unexpectedFlavor is thrown.
     */
    fun login() = when {
        featureInteractor.isEvents -> loginEvents()
        featureInteractor.isConference -> loginConference()
        else -> throw featureInteractor.unexpectedFlavor()
    }

    private fun loginEvents() {
        val login = login.get() ?: ""
        val password = password.get() ?: ""
        // doAfterTerminate clears isLoading only after the success or error callback has run.
        // Unset fields were sent as empty strings.
        disposeLater(authInteractor.login(login, password)
            .observeOnUi()
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({
                router.replaceScreen("conferences")
            }, { throwable ->
                dataErrorHandler.handleLogin(throwable, router::showSystemMessage)
            })
        )
    }

    private fun loginConference() {
        val login = login.get() ?: ""
        // After trimming, input like "  " takes the empty branch. A validation failure sets
        // loginError and starts no request. The password is never read in this flow.
        val trimmedLogin = login.trim()
        when {
            trimmedLogin.isEmpty() -> {
                loginError.set("Введите электронную почту")
            }
            !trimmedLogin.isEmailFormat() -> {
                loginError.set("Укажите правильную почту")
            }
            else -> {
                val loginConference = authInteractor.loginConference(trimmedLogin, conferenceId)
                val sync = userInteractor.synchronizeUser(conferenceId)
                val cancelReportNotifications = reportNotificationInteractor.cancelReportNotifications()
                val restoreReportNotifications = reportNotificationInteractor.restoreReportNotifications()
                // andThen runs the steps strictly in order: login, user sync, cancelling and then
                // restoring report notifications. A failure at any step skips the rest and reaches
                // the error callback.
                disposeLater(loginConference
                    .andThen(sync)
                    .andThen(cancelReportNotifications)
                    .andThen(restoreReportNotifications)
                    .observeOnUi()
                    .doOnSubscribe {
                        isLoading.set(true)
                        // Clears a message left by an earlier failed validation.
                        loginError.set("")
                    }
                    .doOnTerminate { isLoading.set(false) }
                    .subscribe({
                        // newRootScreen resets the navigation chain, unlike replaceScreen in the
                        // events flow.
                        router.newRootScreen("schedule")
                    }, { throwable ->
                        dataErrorHandler.handleLogin(throwable, router::showSystemMessage)
                    })
                )
            }
        }
    }

}
