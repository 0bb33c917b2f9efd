/*
 * Returns a conference's contacts as an RxJava Single, read from the local Realm store, from the
 * server, or from whichever of these a cache check picks. The server path asks for changes since
 * the stored sync point, deletes and upserts the affected Realm rows, and saves the new sync point
 * and update time in SyncRepository. It then reads the same Realm query used by the local path, so
 * every strategy returns rows in the same form. The cache path compares the saved update time with
 * a 12-hour window.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction

import io.reactivex.Single
import io.reactivex.functions.Function
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.Contact
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ContactMapper
import ru.brirolor.meetup.network.model.ApiContact
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ContactRepository(
    private val serviceApi: ServiceApi,
    private val contactMapper: ContactMapper,
    private val syncRepository: SyncRepository,
    private val dateInteractor: DateInteractor
) {

    fun getContacts(conferenceId: String, strategy: DataFetchStrategy): Single<List<Contact>> {
        return when (strategy) {
            DataFetchStrategy.Local -> getContactsLocal(conferenceId)
            DataFetchStrategy.Cache -> getContactsCached(conferenceId)
            DataFetchStrategy.Remote -> getContactsRemote(conferenceId)
        }
    }

    private fun getContactsLocal(conferenceId: String): Single<List<Contact>> {
        // The query runs inside fromCallable, so it executes on subscription on the IO scheduler,
        // not when the Single is built.
        return Single.fromCallable { Contact().query<Contact> { equalTo("conferenceId", conferenceId) } }
            .subscribeOnIo()
    }

    // Stale cache is refreshed from the server, falling back to local data on failure
    private fun getContactsCached(conferenceId: String): Single<List<Contact>> {
        val lastUpdate = syncRepository.getContactsLastUpdate(conferenceId)
        // A zero timestamp is treated as never fetched, so it goes to the server with no local
        // fallback and any network error reaches the caller.
        return if (lastUpdate == 0L) {
            getContactsRemote(conferenceId)
        } else if (dateInteractor.getCurrentTime() - lastUpdate < CACHE_PERIOD) {
            // For example, an update 5 hours ago gives 5 h < 12 h, so no request is made.
            getContactsLocal(conferenceId)
        } else {
            // Stale data: any error from the fetch, write or sync update falls back to whatever is
            // stored locally.
            getContactsRemote(conferenceId)
                .onErrorResumeNext(Function {
                    getContactsLocal(conferenceId)
                })
        }
    }

    private fun getContactsRemote(conferenceId: String): Single<List<Contact>> {
        val lastSync = syncRepository.getContactsLastSync(conferenceId)
        return serviceApi
            .getContacts(conferenceId, lastSync)
            .doOnSuccess { response ->
                deleteContacts(response.deleted)
                // Deletions are applied before writes, so an id that is both deleted and sent
                // again ends up stored.
                writeContacts(response.data)
            }
            .doOnSuccess {
                // This runs only after the writes succeed, so if they throw, the sync point is not
                // advanced and the next request starts from the old one.
                syncRepository.setContactsLastSync(conferenceId, it.lastSync)
                syncRepository.setContactsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
            }
            .flatMap {
                getContactsLocal(conferenceId)
            }
            .subscribeOnIo()
    }

    private fun deleteContacts(ids: List<String>) {
        // Matches on id alone, not on conferenceId.
        Contact().delete { `in`("id", ids.toTypedArray()) }
    }

    private fun writeContacts(apiContacts: List<ApiContact>): List<Contact> {
        val contacts = apiContacts
            .map { apiContact ->
                contactMapper.map(apiContact)
            }
        // An empty list never opens a Realm instance.
        if (contacts.isNotEmpty()) {
            // Uses the Contact-specific configuration if one is registered, otherwise the default
            // Realm.
            val realm = RealmConfigStore.fetchConfiguration(Contact::class.java)
                ?.realm()
                ?: Realm.getDefaultInstance()
            realm.transaction { transactionRealm ->
                if (contacts.first().isAutoIncrementPK()) {
                    contacts.initPk(transactionRealm)
                }
                contacts.forEach { contact ->
                    if (contact.hasPrimaryKey(transactionRealm)) transactionRealm.copyToRealmOrUpdate(contact)
                    else transactionRealm.copyToRealm(contact)
                }
            }
        }
        return contacts
    }

    companion object {

        /**
         * 12 hours, which is 43,200,000 ms.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(12)

    }

}
