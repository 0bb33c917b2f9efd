/*
 * Reads promotions and submits promotion requests through PromotionRepository. The list and the
 * request use identifiers taken from AuthInteractor, while a single promotion is looked up by its
 * own id.
 */
package ru.brirolor.meetup.interactor.promotion

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import ru.brirolor.meetup.entity.Promotion
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.PromotionRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class PromotionInteractor(
    private val authInteractor: AuthInteractor,
    private val promotionRepository: PromotionRepository
) {

    fun getPromotion(id: String): Maybe<Promotion> {
        return promotionRepository.getPromotion(id)
    }

    fun getPromotions(strategy: DataFetchStrategy): Single<List<Promotion>> {
        return promotionRepository.getPromotions(authInteractor.conferenceId, strategy)
    }

    fun sendPromotionRequest(request: PromotionRequest): Completable {
        // Both ids are read when this method is called, before anyone subscribes to the
        // Completable. The repository takes the conference id first and the user id second, which
        // is the reverse of the order they are read here.
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return promotionRepository.sendPromotionRequest(
            conferenceId,
            userId,
            request
        )
    }
}
