/*
 * Loads one conference into observable fields for data binding and routes the user on to its
 * schedule. Loading starts as soon as the view model is constructed. Which path navigation takes
 * depends on the app's flavor. In events builds, the user is synchronised with the conference and
 * report notifications are rebuilt before the schedule becomes the new root screen. Conference
 * builds go to a login screen instead. Subscriptions are released through disposeLater.
 */
package ru.brirolor.meetup.presentation.conference

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.meetup.extensions.formatPeriod
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

class ConferenceDetailsViewModel(
    private val conferenceId: String,
    private val router: Router,
    private val userInteractor: UserInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val featureInteractor: FeatureInteractor,
    private val conferenceInteractor: ConferenceInteractor,
    private val reportNotificationInteractor: ReportNotificationInteractor) : BaseViewModel() {

    /**
     * True while the schedule navigation chain runs, so the layout can show progress.
     */
    val isLoading = ObservableBoolean()

    val title = ObservableField<String>()
    val period = ObservableField<String>()
    val address = ObservableField<String>()
    val description = ObservableField<String>()

    init {
        loadInfo()
    }

    fun navigateSchedule() {
        when {
            featureInteractor.isEvents -> navigateEventsSchedule()
            featureInteractor.isConference -> navigateConferenceLogin()
            else -> throw featureInteractor.unexpectedFlavor()
        }
    }

    /**
     * Three callbacks: the conference value fills the fields, an error goes to dataErrorHandler,
     * and completion without a value reports that the event was deleted or not yet created.
     */
    private fun loadInfo() {
        conferenceInteractor.getConference(conferenceId)
            .observeOnUi()
            .subscribe({
                title.set(it.title)
                period.set(it.formatPeriod())
                address.set(it.address)
                description.set(it.description)
            }, {
                dataErrorHandler.handle(it, router::showSystemMessage)
            }, {
                router.showSystemMessage("Событие было удалено или еще не создано")
            })
            .disposeLater()
    }

    /**
     * Runs in sequence: sync the user, cancel existing report notifications, then restore them, so
     * none are duplicated. Any failure skips the rest of the chain and goes to handleEnter.
     */
    private fun navigateEventsSchedule() {
        userInteractor.synchronizeUser(conferenceId)
            .andThen(reportNotificationInteractor.cancelReportNotifications())
            .andThen(reportNotificationInteractor.restoreReportNotifications())
            .observeOnUi()
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .subscribe({
                router.newRootScreen("schedule")
            }, {
                dataErrorHandler.handleEnter(it, router::showSystemMessage)
            })
            .disposeLater()
    }

    private fun navigateConferenceLogin() {
        router.navigateTo("login-conference", conferenceId)
    }

}
