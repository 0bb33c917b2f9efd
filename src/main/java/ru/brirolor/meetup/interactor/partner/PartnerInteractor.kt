/*
 * Serves partners to callers. The list is fetched by the conference id held by AuthInteractor, and
 * a single partner is fetched by its own id. Both calls delegate to PartnerRepository.
 */
package ru.brirolor.meetup.interactor.partner

import io.reactivex.Maybe
import io.reactivex.Single

import ru.brirolor.meetup.entity.Partner
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.PartnerRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class PartnerInteractor(
    private val authInteractor: AuthInteractor,
    private val partnerRepository: PartnerRepository
) {

    /**
     * A lookup by id needs no conference id. Because the result is a Maybe, it can complete empty
     * instead of emitting a partner.
     */
    fun getPartner(id: String): Maybe<Partner> {
        return partnerRepository.getPartner(id)
    }

    fun getPartners(strategy: DataFetchStrategy): Single<List<Partner>> {
        return partnerRepository.getPartners(authInteractor.conferenceId, strategy)
    }
}
