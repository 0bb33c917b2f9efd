/*
 * Lists contacts for the session's conference. getContacts reads conferenceId from AuthInteractor
 * when it is called and passes it, with the fetch strategy, to ContactRepository.
 */
package ru.brirolor.meetup.interactor.contact

import io.reactivex.Single
import ru.brirolor.meetup.entity.Contact
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.ContactRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ContactInteractor(
    private val authInteractor: AuthInteractor,
    private val contactRepository: ContactRepository
) {

    fun getContacts(strategy: DataFetchStrategy): Single<List<Contact>> {
        val conferenceId = authInteractor.conferenceId
        return contactRepository.getContacts(conferenceId, strategy)
    }

}
