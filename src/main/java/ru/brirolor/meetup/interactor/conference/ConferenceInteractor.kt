/*
 * Exposes conferences from ConferenceRepository and tracks the one that matches the session's
 * conference id held by AuthInteractor. Plain reads go straight to the repository.
 * observeConference merges two streams: one turns each id emitted by AuthInteractor into a
 * conference, and the other picks the active conference out of each list the repository emits.
 */
package ru.brirolor.meetup.interactor.conference

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.meetup.entity.Conference
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.ConferenceRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ConferenceInteractor(
    private val authInteractor: AuthInteractor,
    private val conferenceRepository: ConferenceRepository
) {

    fun getConference(id: String): Maybe<Conference> {
        return conferenceRepository.getConference(id)
    }

    fun getConferences(strategy: DataFetchStrategy): Single<List<Conference>> {
        return conferenceRepository.getConferences(strategy)
    }

    /**
     * Emits whenever either source yields a conference, interleaved in arrival order, so
     * subscribers see both id switches and repository refreshes.
     */
    fun observeConference(): Observable<Conference> {
        return observeRepositoryConference()
            .mergeWith(observeActiveConference())
    }

    private fun observeActiveConference(): Observable<Conference> {
        // flatMapMaybe drops any id whose lookup completes empty, so an unknown id emits nothing.
        return authInteractor.observeConferenceId()
            .flatMapMaybe { conferenceRepository.getConference(it) }
    }

    private fun observeRepositoryConference(): Observable<Conference> {
        return conferenceRepository.observeConferences()
            .flatMapMaybe { conferences ->
                val activeConferenceId = authInteractor.conferenceId
                // Emits only when exactly one conference matches the active id
                conferences.singleOrNull { it.id == activeConferenceId }?.let { Maybe.just(it) }
                        ?: Maybe.empty()
            }
            .toObservable()
    }

}
