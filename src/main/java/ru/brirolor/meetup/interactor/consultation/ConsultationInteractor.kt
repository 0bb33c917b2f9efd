/*
 * Runs ConsultationRepository calls for the current session. Listing consultations, sending a
 * question and toggling a like read userId and conferenceId from AuthInteractor and pass them with
 * the caller's arguments. A single consultation is fetched by its id alone.
 */
package ru.brirolor.meetup.interactor.consultation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.brirolor.meetup.entity.Consultation
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.ConsultationRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ConsultationInteractor(
    private val authInteractor: AuthInteractor,
    private val consultationRepository: ConsultationRepository
) {

    fun getConsultations(
        strategy: DataFetchStrategy
    ): Single<List<Consultation>> {
        // Both ids are read when the method is called, before anyone subscribes, so a Single
        // subscribed later still uses the ids that were current at call time.
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return consultationRepository.getConsultations(conferenceId, userId, strategy)
    }

    fun getConsultation(id: String): Maybe<Consultation> {
        return consultationRepository.getConsultation(id)
    }

    fun sendConsultationQuestion(text: String): Completable {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return consultationRepository.sendConsultationQuestion(conferenceId, userId, text)
    }

    /**
     * Passes vote through unchanged, and returns whatever Maybe the repository yields for the
     * toggled consultation.
     */
    fun toggleConsultationLike(consultationId: String, vote: Int): Maybe<Consultation> {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return consultationRepository.toggleConsultationLike(conferenceId, userId, consultationId, vote)
    }

}
