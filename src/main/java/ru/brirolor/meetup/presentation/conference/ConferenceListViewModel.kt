/*
 * Drives the conference list screen. On creation it loads conferences from the cache, turns them
 * into group headers and items, and pushes the result into a DiffObservableList that the UI binds
 * to, together with a loading flag. refreshConferences reloads from the remote source, while
 * logout and selectConference navigate through the router. Every subscription is handed to
 * disposeLater, and errors go to DataErrorHandler, which reports them as router system messages.
 */
package ru.brirolor.meetup.presentation.conference

import android.databinding.ObservableBoolean

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.meetup.entity.Conference
import ru.brirolor.meetup.extensions.formatPeriod
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

class ConferenceListViewModel(
    private val router: Router,
    private val dateInteractor: DateInteractor,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val conferenceInteractor: ConferenceInteractor
) : BaseViewModel() {

    private val isLoading = ObservableBoolean()

    /**
     * update() diffs each new list against the current one using the companion callback, so only
     * changed rows are rebound.
     */
    private val conferences = DiffObservableList(callback)

    init {
        // Runs during construction, so isLoading and conferences must be declared above this block
        // or the load would touch uninitialized properties.
        loadConferences(DataFetchStrategy.Cache)
    }

    fun isLoading() = isLoading

    fun getConferences() = conferences

    fun logout() {
        val disposable = authInteractor.logout()
            .observeOnUi()
            .subscribe(
                {
                    // On success, the login screen replaces the whole navigation stack, so going
                    // back cannot return to this list.
                    router.newRootScreen("login-events")
                },
                {
                    dataErrorHandler.handleLogout(it, router::showSystemMessage)
                }
            )
        disposeLater(disposable)
    }

    fun refreshConferences() {
        loadConferences(DataFetchStrategy.Remote)
    }

    fun selectConference(item: ConferenceListItemViewModel) {
        val currentConferenceId = authInteractor.conferenceId
        // Only the user's current conference opens the schedule, and one fixed id opens its
        // details; any other id shows a message and does not navigate.
        if (item.id == currentConferenceId) {
            router.newRootScreen("schedule")
        } else if (item.id == "977b367c-f3a5-405f-afc8-6f5ba4cc1302") {
            router.navigateTo("conference-details", item.id)
        } else {
            router.showSystemMessage("Вы не можете посетить эту конференцию \uD83D\uDCA9")
        }
    }

    private fun loadConferences(strategy: DataFetchStrategy) {
        // The flag is set on subscribe and cleared after either success or error, so a failed load
        // still hides the progress indicator.
        val disposable = conferenceInteractor
            .getConferences(strategy)
            .map(this::createItemViewModels)
            .observeOnUi()
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe(
                { conferences.update(it) },
                {
                    dataErrorHandler.handle(it, router::showSystemMessage)
                }
            )
        disposeLater(disposable)
    }

    private fun createItemViewModels(conferences: List<Conference>): List<ConferenceListEntityViewModel> {
        val currentDate = dateInteractor.getCurrentDate()
        val viewModels = mutableListOf<ConferenceListEntityViewModel>()

        // Sorting before groupBy matters because groupBy keeps first-seen key order. For example,
        // periodTo values 10, 5 and 3 with a current date of 4 give: upcoming header, 10, 5, past
        // header, 3. A group with no members gets no header, and empty input gives an empty list.
        val groupedConferences = conferences
            .sortedByDescending { it.periodTo }
            .groupBy { it.periodTo > currentDate }

        groupedConferences.forEach { (current, conferences) ->

            val titleBeforeCurrentConferences = "Прошедшие недавно"
            val titleAfterCurrentConferences = "Предстоящие и идущие сейчас"

            val title = if (current) titleAfterCurrentConferences else titleBeforeCurrentConferences

            viewModels.add(
                ConferenceListGroupViewModel(
                    id = title,
                    title = title
                )
            )

            viewModels.addAll(conferences.map {
                ConferenceListItemViewModel(
                    id = it.id,
                    title = it.title,
                    period = it.formatPeriod(),
                    address = it.address
                )
            })
        }

        return viewModels.toList()
    }

    companion object {
        private val callback = object : DiffObservableList.Callback<ConferenceListEntityViewModel> {
            override fun areItemsTheSame(old: ConferenceListEntityViewModel, new: ConferenceListEntityViewModel): Boolean {
                // Rows match by id, and since headers use their title as id, headers match by
                // title.
                return old.id == new.id
            }

            override fun areContentsTheSame(old: ConferenceListEntityViewModel, new: ConferenceListEntityViewModel): Boolean {
                // Contents are compared with equals on the whole entity view model, so any change
                // in title, period or address rebinds the row.
                return old == new
            }
        }
    }
}
