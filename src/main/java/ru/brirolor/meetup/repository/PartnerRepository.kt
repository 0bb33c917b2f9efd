/*
 * Serves a conference's partners from a local Realm store and refreshes that store from the server
 * when asked, or when the stored copy is missing or old. getPartners picks a path by
 * DataFetchStrategy. The remote path deletes the ids the server marks as deleted, saves new data
 * with logos written to files through PhotoRepository, and stores the sync and update times in
 * SyncRepository. It then answers by re-reading the local store. Every stream returned here
 * subscribes on the IO scheduler through subscribeOnIo.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.saveAll

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.Partner
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.PartnerMapper
import ru.brirolor.meetup.network.model.ApiPartner
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class PartnerRepository(
        private val serviceApi: ServiceApi,
        private val partnerMapper: PartnerMapper,
        private val syncRepository: SyncRepository,
        private val photoRepository: PhotoRepository,
        private val dateInteractor: DateInteractor
) {
   /**
    * When no row has this id, or more than one does, singleOrNull gives null, so the Maybe
    * completes empty instead of emitting.
    */
   fun getPartner(id: String): Maybe<Partner> = Maybe
         .fromCallable<Partner> {
            Partner().query {
               equalTo("id", id)
            }.singleOrNull()
         }
         .subscribeOnIo()

   /**
    * Local never calls the server, Remote always does, and Cache chooses between them by the age
    * of the last update.
    */
   fun getPartners(conferenceId: String, strategy: DataFetchStrategy): Single<List<Partner>> = when (strategy) {
      DataFetchStrategy.Local -> getPartnersLocal(conferenceId)
      DataFetchStrategy.Cache -> getPartnersCached(conferenceId)
      DataFetchStrategy.Remote -> getPartnersRemote(conferenceId)
   }

   private fun getPartnersLocal(conferenceId: String): Single<List<Partner>> = Single
         .fromCallable {
            Partner().query {
               equalTo("conferenceId", conferenceId)
            }
         }
         .subscribeOnIo()

   private fun getPartnersCached(conferenceId: String): Single<List<Partner>> {
      val lastUpdate = syncRepository.getPartnersLastUpdate(conferenceId)

      return when {
         // A stored update time of 0 is taken to mean the store was never filled. It goes remote
         // with no local fallback, so a network error reaches the caller.
         lastUpdate == 0L -> getPartnersRemote(conferenceId)
         // Stale cache: refresh from the server, falling back to local data on failure
         dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD -> getPartnersRemote(conferenceId)
               .onErrorResumeNext { _: Throwable -> getPartnersLocal(conferenceId) }
         else -> getPartnersLocal(conferenceId)
      }
   }

   private fun getPartnersRemote(conferenceId: String): Single<List<Partner>> {
      val lastSync = syncRepository.getPartnerLastSync(conferenceId)

      // The stored sync marker goes with the request and is replaced by response.lastSync only
      // after a successful write. An exception thrown inside either doOnSuccess turns the Single
      // into an error.
      return serviceApi
            .getPartners(conferenceId, lastSync)
            .doOnSuccess { response ->
               deletePartners(response.deleted)
               // This returned list is dropped. The result is re-read from the local store so it
               // also holds partners the response did not include.
               writePartners(response.data)
            }
            .doOnSuccess { response ->
               syncRepository.setPartnersLastSync(conferenceId, response.lastSync)
               // Both timestamps are stored after the delete and write above, so they stay as
               // they were if those steps fail.
               syncRepository.setPartnersLastUpdate(conferenceId, dateInteractor.getCurrentTime())
            }
            .flatMap { getPartnersLocal(conferenceId) }
            .subscribeOnIo()
   }

   private fun deletePartners(ids: List<String>) {
      Partner().delete {
         `in`("id", ids.toTypedArray())
      }
   }

   /**
    * Each logo is written to disk before mapping, so the saved entity holds the file path and not
    * the encoded image.
    */
   private fun writePartners(items: List<ApiPartner>): List<Partner> {
      val localItems = items.map { item ->
         val itemWithLocalLogo = photoRepository.writePartnerLogo(item)

         return@map partnerMapper.map(itemWithLocalLogo)
      }

      localItems.saveAll()

      return localItems
   }

   companion object {
      /**
       * Compared against differences of getCurrentTime, so this holds only if those times are in
       * milliseconds.
       */
      private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(12)
   }
}
