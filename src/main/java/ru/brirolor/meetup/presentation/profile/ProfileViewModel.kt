/*
 * Backs the profile screen with data-binding observables that the layout reads. On construction it
 * subscribes to the user and conference streams and starts a one-off load of bonus info, copying
 * each result into those fields. All three subscriptions switch to the UI thread before touching
 * the observables. Each one sends failures to DataErrorHandler, using the router's system-message
 * display, and is handed to the base class through disposeLater. The bonus points limit is kept
 * private and is sent to the view only through bonusDescriptionDialog when showBonusDescription is
 * called.
 */
package ru.brirolor.meetup.presentation.profile

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt

import ru.brirolor.meetup.entity.ConferenceSection
import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.extensions.formatName
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.SingleLiveEvent
import ru.terrakok.cicerone.Router

class ProfileViewModel(
    private val router: Router,
    private val userInteractor: UserInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val conferenceInteractor: ConferenceInteractor
) : BaseViewModel() {

    //region Fields
    private var bonusPointsLimit: Int = 0
    //endregion

    //region Data-Binding
    val name = ObservableField<String>()
    val email = ObservableField<String>()
    val place = ObservableField<String>()
    val participantCode = ObservableInt()
    val isVip = ObservableBoolean()
    val isOnline = ObservableBoolean()
    val ticketImageUrl = ObservableField<String>()

    val isTicketAvailable = ObservableBoolean()
    val isBonusAvailable = ObservableBoolean()
    val bonusTotalPoints = ObservableField<String>()
    /**
     * True only while getUserBonusInfo is in flight. The view can use it to show progress.
     */
    val isBonusInfoLoading = ObservableBoolean()
    //endregion

    //region Actions
    val bonusDescriptionDialog = SingleLiveEvent<Int>()
    //endregion

    //region Ctor
    init {
        // Both calls run from init, so the subscriptions start as soon as the factory constructs
        // the view model.
        initObservers()
        loadBonusInfo()
    }
    //endregion

    //region Public methods
    fun navigateModify() {
        router.navigateTo("profile-modify")
    }

    fun showBonusDescription() {
        // Stays 0 until getUserBonusInfo succeeds, so a tap before then emits 0.
        bonusDescriptionDialog.value = bonusPointsLimit
    }
    //endregion

    //region Private methods
    private fun initObservers() {
        initUserObserver()
        initConferenceObserver()
    }

    private fun initUserObserver() {
        userInteractor.observeUser()
            .observeOnUi()
            .subscribe({ user ->
                name.set(user.formatName())
                email.set(user.email)

                // The place text depends on isOnline and isVip as well as on the row and seat
                // fields.
                place.set(createUserPlace(user))

                isVip.set(user.isVip)
                isOnline.set(user.isOnline)

                ticketImageUrl.set(user.ticketImageUrl)
                participantCode.set(user.participantCode)
            }, { throwable ->
                dataErrorHandler.handle(throwable, router::showSystemMessage)
            })
            .disposeLater()
    }

    private fun initConferenceObserver() {
        conferenceInteractor.observeConference()
            .observeOnUi()
            .subscribe({ conference ->
                val isBonusAvailable = ConferenceSection.Bonus.containsIn(conference.sections)
                // Each flag is true only if the conference's section list contains that section.
                // The flags are recomputed on every emission.
                val isTicketAvailable = ConferenceSection.Ticket.containsIn(conference.sections)

                this.isBonusAvailable.set(isBonusAvailable)
                this.isTicketAvailable.set(isTicketAvailable)
            }, { throwable ->
                dataErrorHandler.handle(throwable, router::showSystemMessage)
            })
            .disposeLater()
    }

    private fun loadBonusInfo() {
        // doOnSubscribe raises the loading flag, and doAfterTerminate clears it after either
        // success or error.
        userInteractor.getUserBonusInfo()
            .observeOnUi()
            .doOnSubscribe { isBonusInfoLoading.set(true) }
            .doAfterTerminate { isBonusInfoLoading.set(false) }
            .subscribe({ bonusInfo ->
                bonusPointsLimit = bonusInfo.pointsLimit
                // Total points are exposed as text, so 150 becomes "150".
                bonusTotalPoints.set(bonusInfo.totalPoints.toString())
            }, { throwable ->
                dataErrorHandler.handle(throwable, router::showSystemMessage)
            })
            .disposeLater()
    }

    /**
     * An online user always gets "Online-участие". Otherwise the text starts with the tier: a VIP
     * with row "12" and place "5" gets "VIP 12 ряд, 5 место". Blank parts are skipped, so a
     * standard user with both parts blank gets just "Стандарт".
     */
    private fun createUserPlace(user: User) = when {
        user.isOnline -> "Online-участие"

        else -> {
            val builder = StringBuilder(if (user.isVip) "VIP" else "Стандарт").apply {
                // e.g.: 12 ряд
                if (user.placeRow.isNotBlank()) {
                    append(" ${user.placeRow} ряд")
                }

                // e.g.: 5 место
                if (user.place.isNotBlank()) {
                    // The comma is added even when the row is blank, which gives "Стандарт, 5
                    // место".
                    append(", ${user.place} место")
                }
            }

            builder.toString()
        }
    }
    //endregion
}
