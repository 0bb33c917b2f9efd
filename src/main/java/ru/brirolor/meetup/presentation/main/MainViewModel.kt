/*
 * Drives the main screen: at construction it subscribes to the user and conference streams, which
 * fill the LiveData fields the view reads, and then picks the first root screen from the feature
 * flags and the stored auth data. The navigation methods pass screen keys to the Router, and a
 * notification tap is mapped to one of them. Logout runs a fixed chain of teardown calls behind a
 * progress dialog and then resets the root screen. Every subscription is handed to disposeLater.
 */
package ru.brirolor.meetup.presentation.main

import android.arch.lifecycle.MutableLiveData

import ru.brirolor.meetup.analytics.Analytics
import ru.brirolor.meetup.entity.Conference
import ru.brirolor.meetup.entity.ConferenceSection
import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.extensions.formatName
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.notification.NotificationMessageScreen
import ru.brirolor.meetup.presentation.ScreensReferrer
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DialogLiveEvent
import ru.terrakok.cicerone.Router

import timber.log.Timber

class MainViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val authInteractor: AuthInteractor,
    private val userInteractor: UserInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val featureInteractor: FeatureInteractor,
    private val websocketInteractor: WebsocketInteractor,
    private val conferenceInteractor: ConferenceInteractor,
    private val reportNotificationInteractor: ReportNotificationInteractor
) : BaseViewModel() {

    /**
     * Set from the user stream through formatName, at the same moment userPhoto receives the whole
     * User.
     */
    val userName = MutableLiveData<String>()

    val userPhoto = MutableLiveData<User>()

    val userLogoutProgressDialog = DialogLiveEvent()

    val conferenceTitle = MutableLiveData<String>()

    /**
     * Holds the value computed by createConferenceSections, so it already has the online-only
     * removals applied.
     */
    val conferenceSections = MutableLiveData<Int>()

    /**
     * Observers subscribe before navigation runs, so they are already attached even if
     * initNavigation throws for an unknown flavor.
     */
    init {
        initObservers()
        initNavigation()
    }

    /**
     * The steps are chained with andThen, so each starts only after the previous one completes,
     * and an error skips the remaining steps and goes to handleLogout.
     */
    fun leave() {
        val action = reportNotificationInteractor.cancelReportNotifications()
            .andThen(userInteractor.unregisterPushToken())
            .andThen(websocketInteractor.disconnect())
            .andThen(authInteractor.leave())
        // The dialog is shown on subscription and hidden on both success and error, and success
        // resets the stack to the login screen in the events flavor or to the conference list
        // otherwise.
        disposeLater(
            action.observeOnUi()
                .doOnSubscribe { userLogoutProgressDialog.show() }
                .doOnTerminate { userLogoutProgressDialog.hide() }
                .subscribe(
                    { router.newRootScreen(if (featureInteractor.isEvents) "login-events" else "conferences") },
                    { error -> dataErrorHandler.handleLogout(error, router::showSystemMessage) }
                )
        )
    }

    fun navigateBack() {
        router.exit()
    }

    fun navigateProfile() {
        router.navigateTo("profile")
    }

    fun navigateSchedule() {
        router.newRootScreen("schedule")
    }

    fun navigateFavorites() {
        router.navigateTo("favorites")
    }

    /**
     * Defaults to ScreensReferrer.Default, and navigationNotification passes Notification so the
     * target screen can tell where it was opened from.
     */
    fun navigateNews(referrer: ScreensReferrer = ScreensReferrer.Default) {
        router.navigateTo("news", referrer)
    }

    fun navigatePromotions() {
        router.navigateTo("promotions")
    }

    fun navigateChat() {
        router.navigateTo("chat")
    }

    fun navigateConsultations(referrer: ScreensReferrer = ScreensReferrer.Default) {
        router.navigateTo("consultations", referrer)
    }

    fun navigateQuest() {
        router.navigateTo("quest")
    }

    fun navigateMap() {
        router.navigateTo("map")
    }

    fun navigatePartners() {
        router.navigateTo("partners")
    }

    fun navigateContacts() {
        router.navigateTo("contacts")
    }

    /**
     * Only News, Consultation and Report are handled, and any other screen value is just logged
     * without navigating.
     */
    fun navigationNotification(id: String?, screen: NotificationMessageScreen) {
        when (screen) {
            NotificationMessageScreen.News -> navigateNews(ScreensReferrer.Notification)
            NotificationMessageScreen.Consultation -> navigateConsultations(ScreensReferrer.Notification)
            NotificationMessageScreen.Report -> navigateReportDetails(id)
            else -> Timber.d("Unexpected notification screen `%s`", screen)
        }
    }

    private fun navigateReportDetails(id: String?) {
        // A null, empty or whitespace-only id means the tap does nothing.
        if (id.isNullOrBlank()) return
        router.navigateTo("report-details", id)
    }

    private fun initObservers() {
        initUserObserver()
        initConferenceObserver()
        initReportFavoritesObserver()
    }

    private fun initUserObserver() {
        disposeLater(
            userInteractor.observeUser()
                .observeOnUi()
                .subscribe(
                    { user ->
                        userName.value = user.formatName()
                        userPhoto.value = user
                    },
                    Timber::e
                )
        )
    }

    /**
     * flatMapMaybe pairs each conference with the active user, and when getActiveUser completes
     * empty that conference emission is dropped, leaving both fields unchanged.
     */
    private fun initConferenceObserver() {
        disposeLater(
            conferenceInteractor.observeConference()
                .flatMapMaybe { conference ->
                    userInteractor.getActiveUser()
                        .map { user -> conference to user }
                }
                .observeOnUi()
                .subscribe(
                    { (conference, user) ->
                        conferenceTitle.value = conference.title
                        conferenceSections.value = createConferenceSections(conference, user)
                    },
                    Timber::e
                )
        )
    }

    private fun initReportFavoritesObserver() {
        disposeLater(reportNotificationInteractor.observeReportFavorites())
    }

    private fun initNavigation() {
        when {
            // isEvents is tested first, so it wins if both flags are true, and if neither is true
            // the flavor error is thrown out of the constructor.
            featureInteractor.isEvents -> initEventsNavigation()
            featureInteractor.isConference -> initConferenceNavigation()
            else -> throw featureInteractor.unexpectedFlavor()
        }
    }

    /**
     * In the events flavor a logged-in user without a conference id goes to the conference list,
     * one with a conference id goes to the schedule, and anyone not logged in goes to login.
     */
    private fun initEventsNavigation() {
        if (authInteractor.isLoggedIn()) {
            val lastLogin = authInteractor.lastLogin.orEmpty()
            // lastLogin is passed as both the id and the name, and a null value is turned into an
            // empty string first.
            analytics.setUserContext(
                lastLogin,
                lastLogin
            )
            if (authInteractor.conferenceId.isBlank()) {
                router.newRootScreen("conferences")
            } else {
                router.newRootScreen("schedule")
            }
        } else {
            router.newRootScreen("login-events")
        }
    }

    /**
     * The conference flavor has no login check, and a blank conference id or a blank user id sends
     * the user to the conference list without setting the analytics context.
     */
    private fun initConferenceNavigation() {
        if (authInteractor.conferenceId.isBlank()) {
            router.newRootScreen("conferences")
            return
        }
        val user = authInteractor.userId
        if (user.isBlank()) {
            router.newRootScreen("conferences")
            return
        }
        val userFullName = authInteractor.lastLogin.orEmpty()
        analytics.setUserContext(user, userFullName)
        router.newRootScreen("schedule")
    }

    /**
     * Online users lose the Map, Quest and Consultations sections, while everyone else keeps the
     * conference's sections unchanged.
     */
    private fun createConferenceSections(conference: Conference, user: User): Int {
        var sections = conference.sections
        if (user.isOnline) {
            sections = ConferenceSection.Map.subtractFrom(sections)
            sections = ConferenceSection.Quest.subtractFrom(sections)
            sections = ConferenceSection.Consultations.subtractFrom(sections)
        }
        return sections
    }
}
