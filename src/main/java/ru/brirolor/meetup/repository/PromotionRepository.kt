/*
 * Gives access to a conference's promotions and sends promotion requests to the server. Promotions
 * can be read from local Realm storage, fetched from the API, or chosen between the two by an
 * hourly cache check in `getPromotionsCached`. A remote fetch asks only for changes since a stored
 * sync marker, applies deletions and upserts to Realm, then records the sync marker and update
 * time. It then re-reads Realm, so callers always receive stored objects rather than API models.
 * Sending a request also sets `isRequestSent` on the stored promotion once the server call
 * completes.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.transaction

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.Promotion
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.promotion.PromotionRequest
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.PromotionMapper
import ru.brirolor.meetup.network.model.ApiFio
import ru.brirolor.meetup.network.model.ApiPromotion
import ru.brirolor.meetup.network.model.ApiPromotionRequest
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class PromotionRepository(
        private val serviceApi: ServiceApi,
        private val promotionMapper: PromotionMapper,
        private val syncRepository: SyncRepository,
        private val photoRepository: PhotoRepository,
        private val dateInteractor: DateInteractor) {

    /**
     * Works on the IO scheduler; if no single stored promotion matches, `fromCallable` gets null
     * and the Maybe completes empty instead of emitting.
     */
    fun getPromotion(id: String): Maybe<Promotion> = Maybe
            .fromCallable<Promotion> { getPromotionLocal(id) }
            .subscribeOnIo()

    /**
     * Local never touches the network, Remote always does, and Cache decides by the time since the
     * last successful remote update.
     */
    fun getPromotions(conferenceId: String, strategy: DataFetchStrategy): Single<List<Promotion>> = when (strategy) {

        DataFetchStrategy.Local -> getPromotionsLocal(conferenceId)
        DataFetchStrategy.Remote -> getPromotionsRemote(conferenceId)
        DataFetchStrategy.Cache -> getPromotionsCached(conferenceId)

    }

    /**
     * Each id in the request becomes its own API call, and `flatMapCompletable` runs them
     * concurrently. The Completable fails as soon as any call fails, and completes at once for an
     * empty id list.
     */
    fun sendPromotionRequest(conferenceId: String, userId: String, request: PromotionRequest): Completable = Observable
            .fromIterable(request.ids)
            .map { createApiPromotionRequest(promotionId = it, conferenceId = conferenceId, userId = userId, request = request) }
            .flatMapCompletable { sendPromotionRequestInternal(conferenceId = conferenceId, request = it) }

    private fun getPromotionsLocal(conferenceId: String): Single<List<Promotion>> = Single
            .fromCallable { Promotion().query { equalTo("conferenceId", conferenceId) } }
            .subscribeOnIo()

    /**
     * With the one-hour period, a last update at 9:00 and a current time of 10:30 gives 90
     * minutes, so the API is used, falling back to Realm on error. At 9:45 the gap is 45 minutes
     * and only Realm is read. A zero timestamp means there was never an update, so the remote call
     * is made with no fallback.
     */
    private fun getPromotionsCached(conferenceId: String): Single<List<Promotion>> {

        val lastUpdate = syncRepository.getPromotionsLastUpdate(conferenceId)

        return when {
            lastUpdate == 0L -> getPromotionsRemote(conferenceId)
            dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD ->
                getPromotionsRemote(conferenceId).onErrorResumeNext { getPromotionsLocal(conferenceId) }

            else -> getPromotionsLocal(conferenceId)
        }

    }

    private fun getPromotionsRemote(conferenceId: String): Single<List<Promotion>> {
        // This marker lets the server return only what changed since the previous fetch.
        val lastSync = syncRepository.getPromotionLastSync(conferenceId)

        return serviceApi
                .getPromotions(conferenceId, lastSync)
                .doOnSuccess {
                    // Removed ids are deleted before the new data is written.
                    deletePromotions(it.deleted)
                    writePromotions(it.data)
                }
                .doOnSuccess {
                    // This runs only after the writes above finished without throwing, so a failed
                    // write leaves the old sync marker in place and the next fetch repeats the
                    // same delta.
                    syncRepository.setPromotionLastSync(conferenceId, it.lastSync)
                    syncRepository.setPromotionsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
                }
                .flatMap { getPromotionsLocal(conferenceId) }
                .subscribeOnIo()
    }

    private fun deletePromotions(ids: List<String>) {
        Promotion().delete {
            `in`("id", ids.toTypedArray())
        }
    }

    /**
     * Each API model first goes through the photo repository. It is then merged by the mapper into
     * the promotion already stored under that id, if any, so existing local fields can be carried
     * over. All objects are saved in one transaction, and the mapped list is returned.
     */
    private fun writePromotions(models: List<ApiPromotion>): List<Promotion> = models
            .map { photoRepository.writePromotionLogo(it) }
            .map {
                val promotion = getPromotionLocal(it.id.orEmpty())
                promotionMapper.map(it, promotion)
            }
            .also { promotions ->
                if (promotions.isNotEmpty()) {
                    // Uses a Realm configuration registered for `Promotion` if one exists,
                    // otherwise the default instance.
                    val realm = RealmConfigStore.fetchConfiguration(Promotion::class.java)?.realm()
                            ?: Realm.getDefaultInstance()

                    realm.transaction { transactionRealm ->
                        if (promotions.first().isAutoIncrementPK()) {
                            promotions.initPk(transactionRealm)
                        }

                        promotions.forEach {
                            // Objects with a primary key are upserted, so a promotion fetched
                            // again replaces its stored copy.
                            if (it.hasPrimaryKey(transactionRealm)) transactionRealm.copyToRealmOrUpdate(it) else transactionRealm.copyToRealm(it)
                        }
                    }
                }
            }

    /**
     * `singleOrNull` gives null both when nothing matches and when several rows share the id.
     */
    private fun getPromotionLocal(id: String) = Promotion().query { equalTo("id", id) }.singleOrNull()

    /**
     * The local flag is saved only after the server call completes; if the promotion is not stored
     * locally, the server call still counts as success.
     */
    private fun sendPromotionRequestInternal(conferenceId: String, request: ApiPromotionRequest): Completable = serviceApi
            .sendPromotionRequest(conferenceId, request)
            .doOnComplete {
                val promotion = getPromotionLocal(request.promotionId)

                promotion?.apply {
                    this.isRequestSent = true
                    promotion.save()
                }
            }
            .subscribeOnIo()

    private fun createApiPromotionRequest(
            promotionId: String,
            conferenceId: String,
            userId: String,
            request: PromotionRequest
    ) = ApiPromotionRequest(
            id = "00000000-0000-0000-0000-000000000000",
            conferenceId = conferenceId,
            fio = ApiFio(name = request.userName, surname = request.userSurname, patronymic = null),
            userId = userId,
            promotionId = promotionId,
            inn = request.userInn,
            phone = request.userPhone,
            organization = request.userOrganization
    )


    companion object {
        // 3,600,000 ms.
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(1)
    }

}
